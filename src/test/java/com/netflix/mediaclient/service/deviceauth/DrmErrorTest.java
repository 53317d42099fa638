/*
 * Starts the SDK three times against fresh stub servers while the shadow clock moves 10 and then
 * 16 more minutes, 26 in all. The third start therefore falls past a 15-minute window measured
 * from the first report.
 */
package com.netflix.mediaclient.service.deviceauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.nfgsdk.SignedInSdk;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import stubserver.StubServer;

/** The device has no DRM here: the device-auth agent's key request fails at start and is reported. */
@RunWith(RobolectricTestRunner.class)
public class DrmErrorTest {
    /** Reported at the first start, not again inside the 15-minute repeat window, again after it. */
    @Test
    public void keyRequestFailureIsReportedOncePerRepeatWindow() throws Exception {
        assertEquals(1, drmErrorsAtStart());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        assertEquals(0, drmErrorsAtStart());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16));
        assertEquals(1, drmErrorsAtStart());
    }

    /** The DRM key-request errors the server received at one start, before a marker event logged after it. */
    private static int drmErrorsAtStart() throws Exception {
        // A new server for each start, so its event list holds only this start's events.
        SignedInSdk s = SignedInSdk.start(new StubServer());
        try {
            Logger.INSTANCE.logEvent(new LastAppCrashed("marker"));
            // Polls up to 100 times at 50 ms, 5 seconds in all, for the marker logged after start.
            for (int i = 0; i < 100 && !s.server.clEvents().toString().contains("marker"); i++) {
                Thread.sleep(50);
            }
            assertTrue("marker not received", s.server.clEvents().toString().contains("marker"));
            int errors = 0;
            for (JSONObject e : s.server.clEvents()) {
                JSONObject event = e.getJSONObject("event");
                if ("ErrorOccurred".equals(event.optString("type")) && "drm".equals(event.optString("errorType"))) {
                    // Every counted DRM error must carry the string code -70 in its details.
                    assertEquals("-70", event.getJSONObject("details").getString("code"));
                    errors++;
                }
            }
            return errors;
        } finally {
            // Stopped in finally so that a failed assertion still ends this SDK before the next
            // start.
            s.stop();
        }
    }
}
