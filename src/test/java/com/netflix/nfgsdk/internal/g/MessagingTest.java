/*
 * Checks messaging through the internal SDK against a StubServer. A push token is kept in default
 * shared preferences, registered with the server for a signed-in user and revoked at sign-out; a
 * token given before sign-in is followed over two sign-in rounds. Messaging events are logged to
 * the server with tracking info and deep link context. startSdk starts an SDK with no account, and
 * tests that need a user replace it. Server-side effects arrive asynchronously, so awaitServer and
 * awaitMessagingEvent poll until they show up.
 */
package com.netflix.nfgsdk.internal.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.msg.NetflixMessaging.MessagingEventType;
import com.netflix.nfgsdk.SignedInSdk;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.Account;
import stubserver.StubServer;

/** Push tokens, messaging events and deep links through the internal SDK, signed out, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private SignedInSdk s;
    private NetflixMessaging messaging;

    @Before
    public void startSdk() throws Exception {
        s = SignedInSdk.start(new StubServer());
        messaging = s.sdk.getNetflixMessaging();
    }

    @After
    public void stopServer() {
        s.stop();
    }

    @Test
    public void pushTokenIsKeptForTheNextStart() {
        // Nobody is signed in, so only the stored preference is checked.
        messaging.onPushToken("device-token-1");

        assertEquals("device-token-1", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("nf_push_token", null));
    }

    @Test
    public void aTokenIsRegisteredForTheSignedInUserAndRevokedAtSignOut() throws Exception {
        // The SDK from startSdk has no account, so it is stopped and replaced by one signed in as
        // P1; stopServer then stops this replacement.
        s.stop();
        s = SignedInSdk.start(new StubServer(new Account("ann@example.com", "secret", new Account.Profile("P1", "Ann"))),
                "ann@example.com", "secret", "P1");
        s.sdk.getNetflixMessaging().onPushToken("device-token-2");
        awaitServer(() -> s.server.pushTokenRegistered("device-token-2"));
        // Signs out with a null callback; the revocation is observed only on the server.
        s.userAgent.logoutUser(null);
        awaitServer(() -> !s.server.pushTokenRegistered("device-token-2"));
    }

    /** A token given before anyone signed in is registered at each sign-in and revoked at each sign-out. */
    @Test
    public void aTokenGivenBeforeSignInIsRegisteredAtSignIn() throws Exception {
        s.stop();
        s = SignedInSdk.start(new StubServer(new Account("rio@example.com", "secret", new Account.Profile("P1", "Rio"))));
        s.sdk.getNetflixMessaging().onPushToken("tok-rio-1");
        // Two rounds show the stored token is registered again at the second sign-in, not only at
        // the first.
        for (int i = 0; i < 2; i++) {
            assertEquals(com.netflix.mediaclient.StatusCode.OK, s.login("rio@example.com", "secret").getStatusCode());
            awaitServer(() -> s.server.pushTokenRegistered("tok-rio-1"));
            s.userAgent.logoutUser(null);
            awaitServer(() -> !s.server.pushTokenRegistered("tok-rio-1"));
        }
    }

    private static void awaitServer(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of idling the main looper and sleeping 50 ms, about 5 s. The condition
        // is then asserted once more, so a timeout fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The events carry their tracking info, none when the data does not parse; a rejected deep link adds no context. */
    @Test
    public void messagingEventsAreLoggedWithTrackingInfoAndTheDeepLink() throws Exception {
        // Order matters: each event is checked against the deep link given just before it, the
        // empty one for RECEIVED and the level link with false for PRESENTED.
        messaging.onDeeplinkReceived("", true);
        messaging.onMessagingEvent(MessagingEventType.PushNotificationReceived, "not json");
        messaging.onDeeplinkReceived("game://level?id=3", false);
        messaging.onMessagingEvent(MessagingEventType.PushNotificationPresented,
                "{\"trackingInfo\":{\"messageGuid\":\"m-1\"}}");

        JSONObject received = awaitMessagingEvent("RECEIVED");
        JSONObject presented = awaitMessagingEvent("PRESENTED");

        assertEquals(0, received.getJSONObject("event").getJSONObject("trackingInfo").length());
        assertNull(deepLinkUrl(received));
        assertEquals("m-1", presented.getJSONObject("event").getJSONObject("trackingInfo").getString("messageGuid"));
        // The logged URL is the given link with processedByGame appended as a query parameter
        // holding the boolean passed in.
        assertEquals("game://level?id=3&processedByGame=false", deepLinkUrl(presented));
    }

    /**
     * Returns the url of the first context whose type is DeepLinkInput, or null when there is
     * none.
     */
    private static String deepLinkUrl(JSONObject logged) throws Exception {
        JSONArray contexts = logged.getJSONArray("contexts");
        for (int i = 0; i < contexts.length(); i++) {
            if ("DeepLinkInput".equals(contexts.getJSONObject(i).optString("type"))) {
                return contexts.getJSONObject(i).getString("url");
            }
        }
        return null;
    }

    /**
     * Each of up to 100 rounds, 50 ms apart, scans every collected event for a MessagingEvent with
     * the given eventType. The looper is not idled here.
     */
    private JSONObject awaitMessagingEvent(String eventType) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (JSONObject e : s.server.clEvents()) {
                JSONObject event = e.optJSONObject("event");
                if (event != null && "MessagingEvent".equals(event.optString("type"))
                        && eventType.equals(event.optString("eventType"))) {
                    return e;
                }
            }
            Thread.sleep(50);
        }
        // assertNotNull on a literal null always fails with this message, so the return below is
        // never reached.
        assertNotNull("no " + eventType + " event", null);
        return null;
    }
}
