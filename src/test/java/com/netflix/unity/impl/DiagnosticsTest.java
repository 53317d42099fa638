/*
 * Starts the SDK against a StubServer that assigns cell 1 of synthetic tests 7 and 9, and wraps it
 * in NfUnitySdkInternal. Game events and event-sink payloads are sent through the bridge and then
 * found among the server's client-logging events by the name carried in contextTypes. Other tests
 * cover the 8000-byte limit, text that is not JSON, and polling for the test allocation fetched at
 * start. awaitInGameEvent is the shared wait: it rescans all received events every 50 ms for about
 * 5 s and returns null if none matches.
 */
package com.netflix.unity.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.netflix.nfgsdk.SignedInSdk;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** The Unity bridge's logging and diagnostics calls through the internal SDK, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
    private SignedInSdk s;
    private NfUnitySdkInternal unity;

    @Before
    public void startSdk() throws Exception {
        s = SignedInSdk.start(new StubServer().syntheticTest(7, 1).syntheticTest(9, 1));
        unity = new NfUnitySdkInternal(s.sdk);
    }

    @After
    public void stopServer() {
        s.stop();
    }

    /** The logged in-game event whose context types hold this type, waiting for it to reach the server. */
    private JSONObject awaitInGameEvent(String contextType) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (JSONObject e : s.server.clEvents()) {
                JSONObject event = e.optJSONObject("event");
                if (event != null && "InGameEventBase".equals(event.optString("type"))
                        && event.optJSONArray("contextTypes").toString().contains("\"" + contextType + "\"")) {
                    return event;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void gameEventReachesTheLoggingEndpointWithItsFields() throws Exception {
        unity.sendCLEvent("levelDone", "{\"level\":3,\"boss\":\"moth\"}");
        JSONObject event = awaitInGameEvent("levelDone");
        assertNotNull("event not received", event);
        // The game's JSON fields arrive as top-level fields of the logged event.
        assertEquals(3, event.getInt("level"));
        assertEquals("moth", event.getString("boss"));
    }

    @Test
    public void eventSinkPayloadReachesTheLoggingEndpointUnderItsAlias() throws Exception {
        // level_end is the alias the payload is logged under, and it is found in contextTypes just
        // like a game event's name.
        unity.logToEventSink("level_end", "{\"level\":3,\"stars\":2}");
        JSONObject event = awaitInGameEvent("level_end");
        assertNotNull("event not received", event);
        assertEquals(3, event.getInt("level"));
        assertEquals(2, event.getInt("stars"));
    }

    /** Data over 8000 UTF-8 bytes is refused before anything is sent; data that is not JSON is sent, tagged. */
    @Test
    public void oversizedDataIsRefusedAndDataThatIsNotJsonIsTagged() throws Exception {
        StringBuilder big = new StringBuilder("{\"t\":\"");
        // 2700 × 3 = 8100 bytes plus 8 ASCII wrapper bytes gives 8108 bytes in only 2708 chars.
        for (int i = 0; i < 2700; i++) {
            big.append('\u20ac'); // three bytes each: under 8000 chars, over 8000 bytes
        }
        try {
            unity.sendCLEvent("tooBig", big.append("\"}").toString());
            fail("oversized event accepted");
        } catch (IllegalArgumentException expected) {
        }
        // Text that does not parse is still sent, as an event tagged ExceptionOccurred, which the
        // wait below finds.
        unity.sendCLEvent("broken", "{level:");
        JSONObject event = awaitInGameEvent("ExceptionOccurred");
        assertNotNull("event not received", event);
        // This runs after the later event has arrived, so the refused one had at least as long to
        // show up.
        for (JSONObject e : s.server.clEvents()) {
            assertTrue(e.toString().indexOf("tooBig") < 0);
        }
    }

    /** At start the SDK asks the server to allocate its synthetic tests; the game reads the cells. */
    @Test
    public void testParamsAreTheServersAllocation() throws Exception {
        String params = unity.getTestParams();
        // getTestParams returns "[]" until the allocation fetched at start arrives, and the loop
        // polls for about 5 s.
        for (int i = 0; i < 100 && params.equals("[]"); i++) {
            SignedInSdk.await(new java.util.concurrent.CountDownLatch(0));
            Thread.sleep(50);
            params = unity.getTestParams();
        }
        // Both tests are in cell 1, in the order the server was set up with them.
        assertEquals("[{\"testId\":7,\"cell\":1},{\"testId\":9,\"cell\":1}]", params);
    }
}
