package com.netflix.mediaclient.service.e;

import static org.junit.Assert.assertTrue;

import com.netflix.nfgsdk.SignedInSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** The SDK config fetched at start turns SSO and shared logout off when the server says so. */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    @Test
    public void serverFlagsReachTheConfigAgent() throws Exception {
        SignedInSdk s = SignedInSdk.start(new StubServer()
                .sdkFlag("isSsoDisabled", true).sdkFlag("isSharedLogoutDisabled", true));
        try {
            JSONException config = s.sdk.NoConnectionError().NoConnectionError().NetworkError(JSONException.class);
            long deadline = System.currentTimeMillis() + 10_000;
            while (!(config.valueOf() && config.Request()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            assertTrue(config.valueOf());
            assertTrue(config.Request());
        } finally {
            s.stop();
        }
    }
}
