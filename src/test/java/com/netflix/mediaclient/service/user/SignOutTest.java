/*
 * Covers the ways a signed-in user is signed out: logoutUser, requestMslLogout, a logout blob that
 * another app writes into the shared store, and the access check at the next start. signedIn()
 * registers a UserStatusListener that records each LogoutReason in heard. Since listeners are
 * called on another thread, waitForListeners polls before anything is asserted. The "nf_user" and
 * "nf_ngp_store" preferences are written or read directly, either to seed state before a start or
 * to observe what the SDK shares with the account's other apps.
 */
package com.netflix.mediaclient.service.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.SignedInSdk;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.Account;
import stubserver.StubServer;

/** Signing out through the SDK's UserAgent: by the player, by the MSL layer, by the access check. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SignedInSdk s;
    /**
     * A CopyOnWriteArrayList is used because listener threads add to it while the test thread
     * reads it.
     */
    private final List<UserAgent.LogoutReason> heard = new CopyOnWriteArrayList<>();
    /**
     * It is kept as a field so the access-check test can deny this profile's access after sign-in
     * and restart against the same server.
     */
    private final Account.Profile owner = new Account.Profile("p-owner", "Ana");

    /**
     * The listener is added after sign-in has completed, so only the logout events that follow are
     * recorded.
     */
    private void signedIn() throws Exception {
        s = SignedInSdk.start(new StubServer(new Account("ana@example.com", "secret", owner)),
                "ana@example.com", "secret", "p-owner");
        s.userAgent.addListener(new UserStatusListener() {
            @Override public void onUserLogin() {}
            @Override public void onUserLogout(UserAgent.LogoutReason reason) { heard.add(reason); }
            @Override public void onProfileSwitched(String profileGuid) {}
        });
    }

    @After
    public void stop() {
        // Guards the teardown in case a test fails before it assigns s.
        if (s != null) {
            s.stop();
        }
    }

    @Test
    public void logoutIsRefusedWhenTheUserAgentFailedToInitialize() throws Exception {
        // A stored user that cannot be read makes the user agent's initialization fail.
        app.getSharedPreferences("nf_user", 0).edit().putString("profiles", "not a profile list").commit();
        s = SignedInSdk.startFailing(new StubServer());
        UserAgent agent = s.sdk.getNfService().getAgentRepository().getAgent(UserAgent.class);

        // onStatus adapts a Status consumer into the callback that logoutUser takes, and call
        // waits until that callback has fired.
        Status status = SignedInSdk.call(SignedInSdk::onStatus, agent::logoutUser);
        assertEquals(StatusCode.INIT_AGENT_NOT_READY, status.getStatusCode());
    }

    /** Listeners hear on the platform's thread. */
    private void waitForListeners() throws InterruptedException {
        // Waits up to 100 × 50 ms = 5 s for the first event. The extra 200 ms gives a second,
        // unwanted event time to arrive, so the exact-list assertions can catch duplicates.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
    }

    @Test
    public void logoutClearsTheUserAndTellsTheListenersOnce() throws Exception {
        signedIn();
        Status status = SignedInSdk.call(SignedInSdk::onStatus, s.userAgent::logoutUser);
        waitForListeners();

        assertEquals(StatusCode.OK, status.getStatusCode());
        assertFalse(s.userAgent.isUserLoggedIn());
        assertNull(s.userAgent.getCurrentProfile());
        // Exactly one UserInitiated event is expected, so the listeners are told only once.
        assertEquals(List.of(UserAgent.LogoutReason.UserInitiated), heard);
        // The account's other apps are told through the shared store (this app's own end included).
        assertEquals(app.getPackageName(), new JSONObject(awaitStore("logout")).getString("writer"));
    }

    /** Nobody to sign out: OK, and the account's other apps are told nothing. */
    @Test
    public void aLogoutWithNobodySignedInWritesNoLogoutBlob() throws Exception {
        s = SignedInSdk.start(new StubServer());
        // With nobody signed in, logoutUser still answers OK.
        assertEquals(StatusCode.OK, SignedInSdk.call(SignedInSdk::onStatus, s.userAgent::logoutUser).getStatusCode());
        // The test checks that nothing is written, so it cannot poll for the value. The fixed
        // sleep gives a background write time to appear before absence is asserted.
        Thread.sleep(500);
        assertNull(app.getSharedPreferences("nf_ngp_store", 0).getString("logout", null));
    }

    @Test
    public void aLogoutAskedForWhileOneIsInProgressDoesNothing() throws Exception {
        signedIn();
        java.util.concurrent.atomic.AtomicReference<Status> second = new java.util.concurrent.atomic.AtomicReference<>();
        CountDownLatch done = new CountDownLatch(2);
        synchronized (s.server) { // the server answers nothing until this block ends, so the first logout stays in progress
            // Both logouts are sent while the server is held, so the second one is asked for while
            // the first is still in progress.
            s.userAgent.logoutUser(SignedInSdk.onStatus(st -> done.countDown()));
            s.userAgent.logoutUser(SignedInSdk.onStatus(st -> { second.set(st); done.countDown(); }));
        }
        // The latch counts down once per callback, so the test waits for both logouts to answer.
        SignedInSdk.await(done);
        waitForListeners();

        // The second logout gets OK even though it does nothing, and only one UserInitiated event
        // follows.
        assertEquals(StatusCode.OK, second.get().getStatusCode());
        assertEquals(List.of(UserAgent.LogoutReason.UserInitiated), heard);
    }

    @Test
    public void logoutInAnotherAppOfTheAccountSignsThisOneOutAtCheckUserAuth() throws Exception {
        signedIn();
        ContentValues values = new ContentValues();
        // The blob names a different writer package and the current time, as a logout written by
        // another app of the account would.
        values.put("logout", new JSONObject().put("writer", "other.game").put("time", System.currentTimeMillis()).toString());
        // The write goes through the store's content provider, and the count of 1 shows that it
        // accepted the row.
        assertEquals(1, app.getContentResolver().update(Uri.parse("content://com.netflix.nfgsdk.ngpstore"), values, null, null));

        // checkUserAuth reads that blob and signs this app out with reason SharedLogout.
        s.sdk.checkUserAuth(Robolectric.buildActivity(Activity.class).setup().get());
        waitForListeners();
        assertFalse(s.userAgent.isUserLoggedIn());
        assertEquals(List.of(UserAgent.LogoutReason.SharedLogout), heard);
    }

    private String awaitStore(String name) throws InterruptedException {
        // Polls the shared store for up to 100 × 50 ms = 5 s before returning whatever is there,
        // which may be null.
        for (int i = 0; i < 100 && app.getSharedPreferences("nf_ngp_store", 0).getString(name, null) == null; i++) {
            Thread.sleep(50);
        }
        return app.getSharedPreferences("nf_ngp_store", 0).getString(name, null);
    }

    @Test
    public void mslLogoutClearsTheUserWithoutWaitingForTheServer() throws Exception {
        signedIn();
        // This returns without any server round trip: the user is cleared and the listeners hear
        // MSL.
        s.userAgent.requestMslLogout();
        waitForListeners();

        assertFalse(s.userAgent.isUserLoggedIn());
        assertEquals(List.of(UserAgent.LogoutReason.MSL), heard);
    }

    @Test
    public void accessCheckAtStartForcesLogoutWhenTheServerSaysSo() throws Exception {
        signedIn();
        // The first SDK is stopped, but its stored profile remains, so the next start finds a
        // signed-in user.
        s.stop();
        // With access now denied, the server's access check answers FORCE_LOGOUT to the next
        // start.
        owner.denyAccess("FORCE_LOGOUT");
        // The next start finds the stored profile and checks its access.
        s = SignedInSdk.start(s.server);
        // The check runs asynchronously, so the loop idles the main looper and sleeps, for up to 5
        // s, until the user is gone.
        for (int i = 0; i < 100 && s.userAgent.isUserLoggedIn(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(s.userAgent.isUserLoggedIn());
        assertNull(s.userAgent.getCurrentProfileGuid());
    }

    @Test
    public void accessCheckAtStartRenewsTheGamerAccessToken() throws Exception {
        signedIn();
        String before = s.userAgent.getCurrentProfile().getGamerAccessToken();
        s.stop();
        // The restart uses the same server with access still allowed, so the access check issues a
        // new gamer access token.
        s = SignedInSdk.start(s.server);
        // The loop waits up to 5 s for the token to differ from the one captured before the
        // restart.
        for (int i = 0; i < 100 && before.equals(s.userAgent.getCurrentProfile().getGamerAccessToken()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(s.userAgent.isUserLoggedIn());
        assertFalse(before.equals(s.userAgent.getCurrentProfile().getGamerAccessToken()));
    }
}
