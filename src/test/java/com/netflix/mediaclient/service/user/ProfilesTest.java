/*
 * Checks the profile list: refreshProfiles picks up a profile added to the Account after sign-in,
 * and selecting a PIN-locked profile without its PIN is refused. The refresh test changes the
 * account that the server was built with and expects the server to see the change. It also checks
 * that the current profile and its gamer access token survive the refresh.
 */
package com.netflix.mediaclient.service.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.SignedInSdk;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Account;
import stubserver.StubServer;

/** The account's profiles through the SDK's UserAgent: refreshed from the server; a locked one needs its PIN. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    private SignedInSdk s;
    /**
     * JUnit builds a new instance for each test, so a profile added here by one test never reaches
     * the other. The second profile carries a PIN, which makes it locked.
     */
    private final Account account = new Account("ana@example.com", "secret",
            new Account.Profile("p-owner", "Ana"), new Account.Profile("p-pin", "Bo").pin("1234"));

    @After
    public void stop() {
        s.stop();
    }

    @Test
    public void refreshReportsAProfileAddedOnTheServerAndKeepsTheCurrentOne() throws Exception {
        s = SignedInSdk.start(new StubServer(account), "ana@example.com", "secret", "p-owner");
        // The token is captured before the refresh so the test can prove that refreshing keeps the
        // current profile's token rather than issuing a new one.
        String token = s.userAgent.getCurrentProfile().getGamerAccessToken();
        account.add(new Account.Profile("p-new", "Kim"));

        // call blocks until refreshProfiles passes its Status to the callback, so the assertions
        // run after the refresh has finished.
        Status status = SignedInSdk.call(cb -> s.userAgent.refreshProfiles(cb::accept));

        assertEquals(StatusCode.OK, status.getStatusCode());
        // The names are sorted, so the order in which the server returns profiles does not matter.
        assertEquals("Ana,Bo,Kim", Arrays.stream(s.userAgent.getAllProfiles())
                .map(UserProfile::getProfileName).sorted().collect(Collectors.joining(",")));
        assertEquals("p-owner", s.userAgent.getCurrentProfileGuid());
        assertEquals(token, s.userAgent.getCurrentProfile().getGamerAccessToken());
    }

    @Test
    public void lockedProfileWithoutItsPinIsRefused() throws Exception {
        s = SignedInSdk.start(new StubServer(account));
        assertEquals(StatusCode.OK, s.login("ana@example.com", "secret").getStatusCode());

        // No PIN is given for the locked profile.
        Status status = s.selectProfile("p-pin");
        assertEquals(StatusCode.USER_PROFILES_FAILURE, status.getStatusCode());
        assertEquals("Enter the profile's PIN.", status.getMessage());
        // Sign-in by itself selects no profile, and the refused selection leaves none current.
        assertNull(s.userAgent.getCurrentProfileGuid());
    }
}
