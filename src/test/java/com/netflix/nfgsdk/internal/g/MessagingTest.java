package com.netflix.nfgsdk.internal.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import com.google.gson.Gson;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.msg.NetflixMessaging.MessagingEventType;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.NfServiceInstanceCreationListener;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.Request$ResourceLocationType;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Push tokens, messaging events and deep links through the internal SDK, signed out, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final StubServer server = new StubServer();
    private NetflixMessaging messaging;

    @Before
    public void startSdk() throws Exception {
        System.setProperty("nfgsdk.endpoint", server.start());
        PlatformClientContext clientContext = new PlatformClientContext() {
            @Override public long NetworkError() { return 0L; }
            @Override public String AuthFailureError() { return "game"; }
            @Override public Context JSONException() { return RuntimeEnvironment.getApplication(); }
            @Override public String ParseError() { return JSONException().getPackageName(); }
            @Override public Gson NoConnectionError() { return new Gson(); }
            @Override public SdkUiApi values() { return null; }
        };
        Request$ResourceLocationType sdk = new Request$ResourceLocationType(clientContext);
        CountDownLatch agentsDone = new CountDownLatch(1);
        sdk.NoConnectionError().registerNfServiceInstanceCreationListener(new NfServiceInstanceCreationListener() {
            @Override public void onInitialized(UserAgent agent) { agentsDone.countDown(); }
            @Override public void onInitializationFailed(Status status) { agentsDone.countDown(); }
        });
        assertTrue(agentsDone.await(10, TimeUnit.SECONDS));
        messaging = sdk.getNetflixMessaging();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("nfgsdk.endpoint");
    }

    @Test
    public void pushTokenIsKeptForTheNextStart() {
        messaging.onPushToken("device-token-1");

        assertEquals("device-token-1", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("nf_push_token", null));
    }

    /** The events carry their tracking info, none when the data does not parse; a rejected deep link adds no context. */
    @Test
    public void messagingEventsAreLoggedWithTrackingInfoAndTheDeepLink() throws Exception {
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
        assertEquals("game://level?id=3&processedByGame=false", deepLinkUrl(presented));
    }

    private static String deepLinkUrl(JSONObject logged) throws Exception {
        JSONArray contexts = logged.getJSONArray("contexts");
        for (int i = 0; i < contexts.length(); i++) {
            if ("DeepLinkInput".equals(contexts.getJSONObject(i).optString("type"))) {
                return contexts.getJSONObject(i).getString("url");
            }
        }
        return null;
    }

    private JSONObject awaitMessagingEvent(String eventType) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (JSONObject e : server.clEvents()) {
                JSONObject event = e.optJSONObject("event");
                if (event != null && "MessagingEvent".equals(event.optString("type"))
                        && eventType.equals(event.optString("eventType"))) {
                    return e;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull("no " + eventType + " event", null);
        return null;
    }
}
