package com.netflix.nfgsdk.internal.playeridentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.google.gson.Gson;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.player.RequestStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.NfServiceInstanceCreationListener;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.Request$ResourceLocationType;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Player identity through the internal SDK, against the stand-in server, with no one signed in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerIdentityTest {
    private final StubServer server = new StubServer();
    private Request$ResourceLocationType sdk;

    @Before
    public void startSdk() throws Exception {
        System.setProperty("nfgsdk.endpoint", server.start());
        sdk = new Request$ResourceLocationType(new PlatformClientContext() {
            @Override public long NetworkError() { return System.currentTimeMillis(); }
            @Override public String AuthFailureError() { return "test-game"; }
            @Override public Context JSONException() { return RuntimeEnvironment.getApplication(); }
            @Override public String ParseError() { return JSONException().getPackageName(); }
            @Override public Gson NoConnectionError() { return new Gson(); }
            @Override public SdkUiApi values() {
                return new SdkUiApi() {
                    @Override public void showLoginPasswordUi() {}
                    @Override public void showProfileGate(ProfileGateReason reason) {}
                    @Override public void launchErrorActivityForStatus(Status status) {}
                    @Override public void onAppUpdateRequired() {}
                };
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("nfgsdk.endpoint");
    }

    private void awaitPlatform() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        sdk.getNfService().registerNfServiceInstanceCreationListener(new NfServiceInstanceCreationListener() {
            @Override public void onInitialized(UserAgent a) { done.countDown(); }
            @Override public void onInitializationFailed(Status status) { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** Looks the ids up and waits for the result on the main thread. */
    private NetflixPlayerIdentity.GetPlayerIdentitiesResult lookUp(String... ids) throws InterruptedException {
        AtomicReference<NetflixPlayerIdentity.GetPlayerIdentitiesResult> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        sdk.getNetflixPlayerIdentity().getPlayerIdentities(Arrays.asList(ids), r -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            result.set(r);
            done.countDown();
        });
        for (int i = 0; i < 300 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("no result in time", 0, done.getCount());
        return result.get();
    }

    /** With no profile there is no current player, and the server refuses a lookup as a request error. */
    @Test
    public void withNoProfileThereIsNoCurrentPlayerAndLookupsFail() throws InterruptedException {
        awaitPlatform();
        assertNull(sdk.getNetflixPlayerIdentity().getCurrentPlayer());
        NetflixPlayerIdentity.GetPlayerIdentitiesResult result = lookUp("player-a", "player-a");
        assertEquals(RequestStatus.ERROR_NETWORK, result.getRequestStatus());
        assertNull(result.getResults());
    }
}
