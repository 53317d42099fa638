package com.netflix.nfgsdk.internal.playeridentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.player.RequestStatus;
import com.netflix.nfgsdk.SignedInSdk;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** Player identity through the internal SDK, against the stand-in server, with no one signed in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerIdentityTest {
    private SignedInSdk s;

    @Before
    public void startSdk() throws Exception {
        s = SignedInSdk.start(new StubServer());
    }

    @After
    public void stopServer() {
        s.stop();
    }

    /** Looks the ids up and waits for the result on the main thread. */
    private NetflixPlayerIdentity.GetPlayerIdentitiesResult lookUp(String... ids) throws InterruptedException {
        AtomicReference<NetflixPlayerIdentity.GetPlayerIdentitiesResult> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        s.sdk.getNetflixPlayerIdentity().getPlayerIdentities(Arrays.asList(ids), r -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            result.set(r);
            done.countDown();
        });
        SignedInSdk.await(done);
        return result.get();
    }

    /** With no profile there is no current player, and the server refuses a lookup as a request error. */
    @Test
    public void withNoProfileThereIsNoCurrentPlayerAndLookupsFail() throws InterruptedException {
        assertNull(s.sdk.getNetflixPlayerIdentity().getCurrentPlayer());
        NetflixPlayerIdentity.GetPlayerIdentitiesResult result = lookUp("player-a", "player-a");
        assertEquals(RequestStatus.ERROR_NETWORK, result.getRequestStatus());
        assertNull(result.getResults());
    }
}
