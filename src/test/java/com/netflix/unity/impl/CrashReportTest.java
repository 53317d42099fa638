/*
 * Checks two crash-reporting paths through NfUnitySdkInternal. The first writes the game's config
 * JSON into the app's manifest metadata and a game id into the default shared preferences before
 * the SDK starts, then reads the crash reporter config built from them. The second raises an
 * uncaught exception through the default handler and restarts the SDK twice, each time against a
 * new server. It searches each server's client-logging events for a LastAppCrashed report and
 * expects one only after the first restart.
 */
package com.netflix.unity.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.preference.PreferenceManager;
import com.netflix.mediaclient.service.logging.LoggingAgent;
import com.netflix.nfgsdk.SignedInSdk;
import com.netflix.unity.api.NetflixCrashConfig;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** The crash reporter's config from the game's config, and a crash reported on the next start. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Test
    public void crashReporterConfigComesFromTheGamesConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString(LoggingAgent.GAME_DATA, "{\"appid\":{\"id\":\"g1\",\"version\":2,\"key\":\"k\"},"
                + "\"bugsnag\":\"bs\",\"backtrace\":\"bt-token\"}");
        // Robolectric's shadow package manager lets the test set the application's metaData, and
        // it is set before the SDK starts below.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // commit writes synchronously, so the id is stored before the SDK starts. config.userId
        // echoes this value below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("nf_game_unique_id", "game-1").commit();
        SignedInSdk s = SignedInSdk.start(new StubServer());
        try {
            NetflixCrashConfig config = new NfUnitySdkInternal(s.sdk).getCrashReporterConfig();
            assertEquals("bt-token", config.backtraceToken);
            assertEquals("game-1", config.userId);
        } finally {
            s.stop();
        }
    }

    /** A crash is saved and reported once, on the next start; a start with no crash record reports none. */
    @Test
    public void crashIsReportedOnTheNextStartOnly() throws Exception {
        SignedInSdk s = SignedInSdk.start(new StubServer());
        // The handler is called directly instead of by throwing, so the test thread survives. The
        // "boom" message is what crashReported searches for.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        s.stop();

        // Each start uses a new StubServer, so each event list holds only what that start sent.
        s = SignedInSdk.start(new StubServer());
        try {
            assertTrue(crashReported(s, "first"));
        } finally {
            s.stop();
        }
        s = SignedInSdk.start(new StubServer());
        try {
            assertFalse(crashReported(s, "second"));
        } finally {
            s.stop();
        }
    }

    /** Whether a LastAppCrashed with the crash reached the server before a marker event logged now. */
    private static boolean crashReported(SignedInSdk s, String marker) throws Exception {
        // The loop waits up to about 5 s for the marker. Events the SDK sent before the marker are
        // then expected to be in the list.
        new NfUnitySdkInternal(s.sdk).sendCLEvent(marker, "{}");
        for (int i = 0; i < 100 && !s.server.clEvents().toString().contains(marker); i++) {
            Thread.sleep(50);
        }
        boolean crashed = false;
        for (JSONObject e : s.server.clEvents()) {
            JSONObject event = e.getJSONObject("event");
            // A match needs both the event type and "boom" in the crash report, so some other
            // LastAppCrashed event does not count.
            crashed |= "LastAppCrashed".equals(event.optString("type")) && event.optString("crashReport").contains("boom");
        }
        // This check keeps a lost marker from making a missing crash report pass the assertFalse
        // in the second start.
        assertTrue("marker not received", s.server.clEvents().toString().contains(marker));
        return crashed;
    }
}
