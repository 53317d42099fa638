/*
 * Signs in with a password through the user agent of an SDK that SignedInSdk starts against a
 * StubServer holding one account with two profiles. Each test builds its own server and SDK and
 * stores the SDK in s. The @After method stops it, so every test must set s before anything can
 * throw. The tests cover a sign-in with profile selection, a wrong password, throttling after
 * repeated failures, and a server that has stopped answering.
 */
package com.netflix.mediaclient.service.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netflix.mediaclient.StatusCode;
import com.netflix.nfgsdk.SignedInSdk;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Account;
import stubserver.StubServer;

/** Password sign-in and profile selection through the SDK's UserAgent, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSignInTest {
    /**
     * This is set by every test and stopped after it, so it is never shared between tests.
     */
    private SignedInSdk s;

    /**
     * A new server is built on every call, so no test sees the sign-in attempts or profile changes
     * of another.
     */
    private static StubServer server() {
        return new StubServer(new Account("ana@example.com", "secret",
                new Account.Profile("p-owner", "Ana"), new Account.Profile("p-kid", "Leo")));
    }

    @After
    public void stop() {
        s.stop();
    }

    @Test
    public void signInThenSelectProfileMakesItCurrent() throws Exception {
        // Passing the credentials and a profile guid makes start both sign in and select the
        // profile. The assertions below run at once, with no polling, so the selection has
        // finished by the time start returns.
        s = SignedInSdk.start(server(), "ana@example.com", "secret", "p-kid");

        assertTrue(s.userAgent.isUserLoggedIn());
        assertEquals("p-kid", s.userAgent.getCurrentProfileGuid());
        assertEquals("Leo", s.userAgent.getCurrentProfile().getProfileName());
        assertTrue(s.userAgent.isCurrentProfileActivated());
        // Both of the account's profiles are listed, not only the one that was selected.
        assertEquals(2, s.userAgent.getAllProfiles().length);
    }

    @Test
    public void wrongPasswordIsRefusedAndNobodySignsIn() throws Exception {
        s = SignedInSdk.start(server());

        // login hands back the Status. A refused password leaves no user and no current profile
        // guid.
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD, s.login("ana@example.com", "nope").getStatusCode());
        assertFalse(s.userAgent.isUserLoggedIn());
        assertEquals(null, s.userAgent.getCurrentProfileGuid());
    }

    @Test
    public void tooManyWrongPasswordsThrottleEvenTheRightOne() throws Exception {
        s = SignedInSdk.start(server());
        // Three refused attempts are enough to reach the throttle. The test shows that three
        // suffice, not whether fewer would.
        for (int i = 0; i < 3; i++) {
            assertEquals(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD, s.login("ana@example.com", "nope").getStatusCode());
        }

        // Once throttled, even the right password is refused, and nobody is signed in.
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_THROTTLING, s.login("ana@example.com", "secret").getStatusCode());
        assertFalse(s.userAgent.isUserLoggedIn());
    }

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        s = SignedInSdk.start(server());
        // The server is stopped after the SDK has started, so login reaches nothing. The agent
        // reports this as a general network error.
        s.server.stop();

        assertEquals(StatusCode.NET_GENERAL_NETWORK_ERROR, s.login("ana@example.com", "secret").getStatusCode());
        assertFalse(s.userAgent.isUserLoggedIn());
    }
}
