/*
 * Tests the profile gate opened after a login with no profile selected. The account has an owner,
 * a kids profile and a PIN-locked profile; the tests check which tiles show, that a pick selects
 * the profile and closes the gate, and that a PIN or network failure keeps the gate open. tiles()
 * collects the gate's ProfileView children in layout order, and waitFor pumps the main looper
 * until an asynchronous outcome appears.
 */
package com.netflix.mediaclient.ui.profiles_gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.netflix.mediaclient.StatusCode;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.SignedInSdk;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Account;
import stubserver.StubServer;

/** The profile gate after sign-in: the account's profiles, kids left out, and a PIN for a locked one. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesGateTest {
    private SignedInSdk s;
    private ProfilesGateActivity gate;

    @Before
    public void signIn() throws Exception {
        // Three profiles: the owner, a kids profile that the gate must leave out, and one locked
        // with PIN 1234.
        s = SignedInSdk.start(new StubServer(new Account("ana@example.com", "secret",
                new Account.Profile("p-owner", "Ana"), new Account.Profile("p-kid", "Leo").kids(),
                new Account.Profile("p-pin", "Bo").pin("1234"))));
        // Only login here, no profile selection, so the gate has something to ask.
        assertEquals(StatusCode.OK, s.login("ana@example.com", "secret").getStatusCode());
        gate = Robolectric.buildActivity(ProfilesGateActivity.class).setup().get();
        // Runs posted work so the tiles are in place before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        s.stop();
    }

    /**
     * ProfileView children of the root, in child order; other children of the layout are skipped.
     */
    private List<ProfileView> tiles() {
        List<ProfileView> tiles = new ArrayList<>();
        ViewGroup root = gate.findViewById(R.id.constraintLayoutRoot);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ProfileView) {
                tiles.add((ProfileView) root.getChildAt(i));
            }
        }
        return tiles;
    }

    private static String name(ProfileView tile) {
        return tile.getBinding().profileName.getText().toString();
    }

    /**
     * Up to 200 rounds of idling plus 50 ms, about 10 seconds, ending in an assert.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void listsTheAccountsProfilesWithoutKidsAndSelectingOneSignsIn() throws Exception {
        List<ProfileView> tiles = tiles();
        // Two tiles, not three, because the kids profile is left out; the rest keep the account's
        // order.
        assertEquals(2, tiles.size());
        assertEquals("Ana", name(tiles.get(0)));
        assertEquals("Bo", name(tiles.get(1)));
        // Only the PIN profile's tile shows the lock icon.
        assertEquals(View.VISIBLE, tiles.get(1).getBinding().avatarPinLock.getVisibility());

        tiles.get(0).performClick();
        waitFor(gate::isFinishing);
        // The owner profile has no PIN, so one click selects it.
        assertEquals("p-owner", s.userAgent.getCurrentProfileGuid());
    }

    /** A player who signed in but left the gate without a profile is shown the gate again by checkUserAuth. */
    @Test
    public void checkUserAuthShowsTheGateToASignedInPlayerWithoutAProfile() throws Exception {
        s.sdk.checkUserAuth(Robolectric.buildActivity(Activity.class).setup().get());
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) { // the sign-in screens open only after an SSO attempt
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // getNextStartedActivity removes the intent it returns, so each round checks only
            // newly started activities.
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(ProfilesGateActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A switch the server cannot answer shows why, and the gate stays for another pick. */
    @Test
    public void aRefusedSwitchShowsTheErrorAndKeepsTheGate() throws Exception {
        // With the server down, the profile switch cannot complete.
        s.server.stop();
        tiles().get(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog shows the status name as its message.
        assertEquals("NETWORK_ERROR", message.getText().toString());
        assertFalse(gate.isFinishing());
        assertNull(s.userAgent.getCurrentProfileGuid());
    }

    @Test
    public void lockedProfileAsksForItsPinAndAWrongPinIsRefused() throws Exception {
        tiles().get(1).performClick();
        // The click opens the PIN dialog through posted work, so the looper is idled before the
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.pin_input);
        View error = dialog.findViewById(R.id.pin_ic_input_error);

        // Four digits, the right length but the wrong PIN; entering it submits it without any
        // button press.
        input.setText("0000");
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("That PIN is not right.", ((TextView) dialog.findViewById(R.id.pin_message)).getText().toString());
        assertFalse(gate.isFinishing());
        assertNull(s.userAgent.getCurrentProfileGuid());

        // The right PIN, entered into the same dialog after the refusal, selects the profile and
        // closes the gate.
        input.setText("1234");
        waitFor(gate::isFinishing);
        assertEquals("p-pin", s.userAgent.getCurrentProfileGuid());
    }
}
