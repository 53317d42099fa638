/*
 * Reads the ESN the SDK stored under nf_drm_esn in the app's preferences and checks it twice. The
 * stub server must hold the sign-in under it, and a start with nf_drm_force_esn_migration set must
 * store a different one.
 */
package com.netflix.mediaclient.service.msl;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.nfgsdk.SignedInSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.Account;
import stubserver.StubServer;

/** The MSL requests carry the device context's ESN, the one the device-auth agent made and stored. */
@RunWith(RobolectricTestRunner.class)
public class DeviceContextTest {
    @Test
    public void theServerKeepsTheSignInUnderTheDevicesEsn() throws Exception {
        SignedInSdk s = SignedInSdk.start(new StubServer(new Account("ann@example.com", "secret", new Account.Profile("P1", "Ann"))),
                "ann@example.com", "secret", "P1");
        try {
            String esn = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "nf_drm_esn", null);
            // esn is the failure message, so a wrong value shows in the report.
            assertTrue(esn, esn.startsWith("NFANDROID-"));
            assertTrue(s.server.signedInOn(esn));
        } finally {
            s.stop();
        }
    }

    /** An ESN migration asked for by MSL gives the device a new ESN at the next start. */
    @Test
    public void anEsnMigrationGivesTheNextStartANewEsn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A start with no account on the server, only so that an ESN gets stored.
        SignedInSdk.start(new StubServer()).stop();
        String before = PreferenceUtils.getString(app, "nf_drm_esn", null);
        // Set between the two starts, so only the second start sees it.
        PreferenceUtils.put(app, "nf_drm_force_esn_migration", true);
        SignedInSdk.start(new StubServer()).stop();
        String after = PreferenceUtils.getString(app, "nf_drm_esn", null);
        assertTrue(after, after.startsWith("NFANDROID-") && !after.equals(before));
    }
}
