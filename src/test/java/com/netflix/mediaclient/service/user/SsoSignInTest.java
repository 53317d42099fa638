/*
 * Checks single sign-on through the "sso" entry of the "nf_ngp_store" preferences. In the first
 * test, a signed-in SDK shares a token; the test then clears the stored user and restarts, and
 * checkUserAuth must sign in with that token and open the profiles gate. In the second test, a
 * token the server does not know is written through the content provider, and checkUserAuth must
 * open the sign-in activity instead. Activity starts and store writes happen asynchronously, so
 * both helpers poll while idling the main looper, for up to about 5 s.
 */
package com.netflix.mediaclient.service.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.ui.auth.SdkAuthActivity;
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity;
import com.netflix.nfgsdk.SignedInSdk;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.Account;
import stubserver.StubServer;

/**
 * Single sign-on through the shared store: a signed-in SDK shares an SSO token, and a later start
 * with nobody signed in signs in with it; a token the server does not know leads to the sign-in
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoSignInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both SDK starts in a test use this one server, so the second start meets the account and the
     * token the first one shared.
     */
    private final StubServer server = new StubServer(new Account("ana@example.com", "secret",
            new Account.Profile("p-owner", "Ana"), new Account.Profile("p-kid", "Leo")));
    private SignedInSdk s;

    @After
    public void stop() {
        s.stop();
    }

    @Test
    public void secondStartSignsInWithTheTokenTheFirstShared() throws Exception {
        SignedInSdk first = SignedInSdk.start(server, "ana@example.com", "secret", "p-owner");
        // Passing null accepts any token, which is the first one shared.
        String token = awaitStoredToken(null);
        first.stop();
        // The next start is a fresh install: no user stored, only the shared store.
        app.getSharedPreferences("nf_user", 0).edit().clear().commit();

        s = SignedInSdk.start(server);
        // Nobody is signed in before checkUserAuth, so any sign-in that follows comes from the SSO
        // token.
        assertFalse(s.userAgent.isUserLoggedIn());
        s.sdk.checkUserAuth(Robolectric.buildActivity(Activity.class).setup().get());

        // The profiles gate opens instead of the sign-in screens, and the account's two profiles
        // are already loaded.
        assertEquals(ProfilesGateActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertEquals(2, s.userAgent.getAllProfiles().length);
        // Selecting a profile after SSO behaves as it does after a password sign-in.
        assertEquals(StatusCode.OK, s.selectProfile("p-kid").getStatusCode());
        assertEquals("p-kid", s.userAgent.getCurrentProfileGuid());
        // The signed-in profile renews the shared token.
        assertNotEquals(token, awaitStoredToken(token));
    }

    @Test
    public void unknownTokenFallsBackToTheSignInScreens() throws Exception {
        // Another app of the account writes a token into this app's store.
        ContentValues values = new ContentValues();
        // The server has never issued this token, and the writer names a different package.
        values.put("sso", new JSONObject().put("token", "sso-unknown").put("writer", "other.game").toString());
        assertEquals(1, app.getContentResolver().update(Uri.parse("content://com.netflix.nfgsdk.ngpstore"), values, null, null));

        s = SignedInSdk.start(server);
        s.sdk.checkUserAuth(Robolectric.buildActivity(Activity.class).setup().get());

        // Once the token is refused, the sign-in activity is started and nobody is signed in.
        assertEquals(SdkAuthActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertFalse(s.userAgent.isUserLoggedIn());
    }

    private Intent awaitStartedActivity() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // getNextStartedActivity removes the intent it returns, so each call sees the next
            // recorded start.
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        return started;
    }

    /** Waits for a token other than the one given in the app's shared store. */
    private String awaitStoredToken(String other) throws Exception {
        for (int i = 0; i < 100; i++) {
            String blob = app.getSharedPreferences("nf_ngp_store", 0).getString("sso", null);
            // optString with a null fallback yields null when the blob has no token, which keeps
            // the loop waiting.
            String token = blob == null ? null : new JSONObject(blob).optString("token", null);
            // When other is null, any token is returned. When other is the old token, the loop
            // waits for a renewed one.
            if (token != null && !token.equals(other)) {
                return token;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // This is reached after 100 rounds of 50 ms with no new token.
        throw new AssertionError("no new SSO token in the store");
    }
}
