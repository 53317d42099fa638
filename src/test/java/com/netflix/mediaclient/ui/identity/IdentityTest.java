/*
 * Tests the game-handle flow: IdentityRepository calls against the server, the handle screen's
 * local input checks, and the two screens (profile gate and menu) that open the handle screen and
 * refresh profiles when it returns. Before each test, signIn builds a two-profile account and
 * selects p1, and stop shuts the server after it. Repository suspend calls go through run, which
 * blocks a worker thread on the coroutine while SignedInSdk.call pumps the main looper. lookUp
 * reads identities back through the public player-identity API, so every write is checked from the
 * outside.
 */
package com.netflix.mediaclient.ui.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.player.PlayerIdentity;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.SignedInSdk;
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus;
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest;
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest;
import java.util.Arrays;
import java.util.function.BiFunction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.Account;
import stubserver.StubServer;

/** The handle screen and its repository, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    /**
     * Replaced in every signIn; tests reach the server, the SDK manager and the UserAgent through
     * it.
     */
    private SignedInSdk s;
    /**
     * JUnit 4 builds a new test instance per test method, so each test gets its own repository.
     */
    private final IdentityRepository repository = new IdentityRepository();

    @Before
    public void signIn() throws Exception {
        // Both profiles allow 3 to 12 characters matching the alphanumeric pattern; the screen
        // test's messages follow these bounds. p2 already owns a handle that differs only in case
        // from the one aTakenHandleIsNotSet requests, and p1 starts with none.
        s = SignedInSdk.start(new StubServer(new Account("ann@example.com", "secret",
                new Account.Profile("p1", "Ann").handleConfig(3, 12, "[A-Za-z0-9]+", true),
                new Account.Profile("p2", "Bob").handleConfig(3, 12, "[A-Za-z0-9]+", true).handle("Bobby"))),
                "ann@example.com", "secret", "p1");
    }

    @After
    public void stop() {
        // Only the server and the endpoint property are torn down; the SDK manager is left to the
        // next test's fresh instance.
        s.stop();
    }

    /** Runs a repository call on a thread of its own while the main looper, where responses arrive, runs. */
    private Object run(BiFunction<IdentityRepository, Continuation<Object>, Object> call) throws InterruptedException {
        // SignedInSdk.call passes a setter to the lambda; the new thread runs the suspend call
        // with runBlocking and hands over either its value or the throwable. call then pumps the
        // main looper until the setter fires.
        return SignedInSdk.call(result -> new Thread(() -> {
            try {
                // The Kotlin block receives its continuation and passes it to the repository
                // method, so the suspend call runs inside runBlocking's scope.
                result.accept(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> call.apply(repository, (Continuation<Object>) continuation)));
            } catch (Throwable e) {
                // A failure is handed on as the result rather than lost, so call returns at once
                // and the caller's cast fails with the error, instead of await timing out after
                // about 15 seconds.
                result.accept(e);
            }
        }).start());
    }

    /**
     * Asks for a single id and takes its entry from the result map; ids are "player-" plus the
     * profile guid. getPlayerIdentity is null for a profile without a handle, as the taken-handle
     * test relies on.
     */
    private NetflixPlayerIdentity.PlayerIdentityResult lookUp(String id) throws InterruptedException {
        return SignedInSdk.<NetflixPlayerIdentity.GetPlayerIdentitiesResult>call(
                cb -> s.sdk.getNetflixPlayerIdentity().getPlayerIdentities(Arrays.asList(id), cb::accept)).getResults().get(id);
    }

    /** A free handle is available, is set, and other players and, after a refresh, the current player see it. */
    @Test
    public void aFreeHandleIsCheckedAndSet() throws InterruptedException {
        CheckHandleAvailabilityRequest.Result check =
                (CheckHandleAvailabilityRequest.Result) run((r, c) -> r.checkHandleAvailability("Annie", c));
        assertEquals(HandleRequestStatus.Ok, check.getStatus());

        SetHandleRequest.Result set = (SetHandleRequest.Result) run((r, c) -> r.setHandle("Annie", c));
        assertEquals(HandleRequestStatus.Ok, set.getStatus());
        // The full handle is exactly the requested text, with nothing appended.
        assertEquals("Annie", set.getHandle().getFullHandle());
        // Other-player lookups see the new handle at once, with no profile refresh.
        assertEquals("Annie", lookUp("player-p1").getPlayerIdentity().getHandle());

        // The profiles refreshed from the server give the current player the new handle.
        SignedInSdk.call(cb -> s.userAgent.refreshProfiles(cb::accept));
        assertEquals("Annie", s.sdk.getNetflixPlayerIdentity().getCurrentPlayer().getHandle());
    }

    /**
     * Another profile's handle, in any case, is not given to this one. The refusal carries an alert whose
     * hidden field name cannot be read, so the response counts as unreadable.
     */
    @Test
    public void aTakenHandleIsNotSet() throws InterruptedException {
        // The lowercase form of p2's handle, so the server compares case-insensitively.
        SetHandleRequest.Result set = (SetHandleRequest.Result) run((r, c) -> r.setHandle("bobby", c));
        assertEquals(HandleRequestStatus.ServerInternalError, set.getStatus());
        // The refused set leaves p1 without an identity and p2's handle in its original case.
        assertNull(lookUp("player-p1").getPlayerIdentity());
        assertEquals("Bobby", lookUp("player-p2").getPlayerIdentity().getHandle());
    }

    @Test
    public void withTheServerDownTheCheckIsANetworkError() throws InterruptedException {
        // Stopping the server first makes the check fail at the connection, and the repository
        // reports it as a status instead of throwing.
        s.server.stop();
        CheckHandleAvailabilityRequest.Result check =
                (CheckHandleAvailabilityRequest.Result) run((r, c) -> r.checkHandleAvailability("Annie", c));
        assertEquals(HandleRequestStatus.NetworkError, check.getStatus());
    }

    /** The screen checks length and characters by the profile's handle configuration before asking the server. */
    @Test
    public void theScreenRefusesTooShortTooLongAndBadCharacters() {
        // setup runs the activity through create, start and resume; idling then runs any work it
        // posted before text is entered.
        IdentityActivity activity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = activity.findViewById(R.id.handle_input);
        TextView error = activity.findViewById(R.id.handle_error);
        // No looper idle follows setText, so validation runs in the text-change path itself: "ab"
        // has 2 characters, under the minimum of 3.
        input.setText("ab");
        assertEquals("Use at least 3 characters.", error.getText().toString());
        // Thirteen characters, one over the maximum of 12.
        input.setText("abcdefghijklm");
        assertEquals("Use at most 12 characters.", error.getText().toString());
        // The right length, but the underscore falls outside the alphanumeric pattern.
        input.setText("ab_c");
        assertEquals("Use only letters and digits.", error.getText().toString());
        // Save stays disabled while the current text is invalid.
        assertFalse(activity.findViewById(R.id.save_button).isEnabled());
    }

    /** Runs the main looper until the condition holds. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idling plus 50 ms, about 10 seconds, followed by a final assert so a
        // timeout fails the test instead of letting it go on.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The handle screen ends with a handle set: the screen that opened it refreshes the profiles. */
    private void setHandleAndReturnTo(Activity opener) throws InterruptedException {
        // The opener starts the handle screen asynchronously, after the click's work has run on
        // the looper.
        waitFor(() -> shadowOf(opener).peekNextStartedActivity() != null);
        Intent next = shadowOf(opener).getNextStartedActivity();
        assertEquals(IdentityActivity.class.getName(), next.getComponent().getClassName());
        // The handle is set through the repository directly instead of through the handle screen's
        // UI; only the result reaches the opener.
        run((r, c) -> r.setHandle("Annie", c));
        // Delivers RESULT_OK to the opener as if the handle screen had finished, which sets off
        // its profile refresh.
        shadowOf(opener).receiveResult(next, Activity.RESULT_OK, null);
        waitFor(() -> {
            PlayerIdentity me = s.sdk.getNetflixPlayerIdentity().getCurrentPlayer(); // none while the refresh replaces the profiles
            return me != null && "Annie".equals(me.getHandle());
        });
    }

    /** Picking a profile that must still create its handle opens the handle screen; the gate closes after it. */
    @Test
    public void pickingAProfileWithoutItsRequiredHandleOpensTheHandleScreen() throws InterruptedException {
        // p1 has no handle yet, so picking it starts the handle screen rather than finishing the
        // gate directly.
        ProfilesGateActivity gate = Robolectric.buildActivity(ProfilesGateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = gate.findViewById(R.id.constraintLayoutRoot);
        // Tiles are found by their shown name because they are plain children of the root layout,
        // with no per-profile ids.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ProfileView
                    && ((ProfileView) root.getChildAt(i)).getBinding().profileName.getText().toString().equals("Ann")) {
                root.getChildAt(i).performClick();
            }
        }
        setHandleAndReturnTo(gate);
        // The gate finishes only after the handle result and refresh.
        waitFor(gate::isFinishing);
    }

    @Test
    public void aHandleSetFromTheMenuShowsThere() throws InterruptedException {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Unlike the gate, the menu starts the handle screen from this click; no looper idle is
        // needed before the wait.
        menu.findViewById(R.id.manage_game_handle_button).performClick();
        setHandleAndReturnTo(menu);
        // After the refresh, the menu's handle text changes to the new handle.
        waitFor(() -> ((TextView) menu.findViewById(R.id.profile_handle)).getText().toString().equals("Annie"));
    }
}
