/*
 * Starts the SDK while another thread holds the stub server's monitor for a second, then reads
 * both disabled flags from the config agent right after start returns.
 */
package com.netflix.mediaclient.service.e;

import static org.junit.Assert.assertTrue;

import com.netflix.nfgsdk.SignedInSdk;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** The SDK config fetched at start turns SSO and shared logout off when the server says so, before the platform is up. */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    @Test
    public void serverFlagsReachTheConfigAgentBeforeThePlatformIsUp() throws Exception {
        StubServer server = new StubServer().sdkFlag("isSsoDisabled", true).sdkFlag("isSharedLogoutDisabled", true);
        // Counted down inside the synchronized block, so start begins only once the server is
        // held.
        CountDownLatch held = new CountDownLatch(1);
        new Thread(() -> {
            synchronized (server) { // a slow server: it answers nothing for a second
                held.countDown();
                try { Thread.sleep(1000); } catch (InterruptedException e) { }
            }
        }).start();
        held.await();
        SignedInSdk s = SignedInSdk.start(server);
        try {
            // Read straight after start with no waiting, so the flags must have arrived during
            // start.
            SdkConfigAgent config = s.sdk.getNfService().getAgentRepository().getAgent(SdkConfigAgent.class);
            assertTrue(config.isSsoDisabled());
            assertTrue(config.isSharedLogoutDisabled());
        } finally {
            s.stop();
        }
    }
}
