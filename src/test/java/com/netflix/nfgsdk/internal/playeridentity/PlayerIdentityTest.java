/*
 * Starts the SDK against a StubServer with one account. Its profile p1 has a handle config and the
 * handle "annie", and its profile p2 has none. Nobody is signed in at start. The tests check the
 * current player and batched identity lookups before and after sign-in, the user-state events
 * raised when the profile changes, and the server's cap on ids per lookup. lookUp sends every
 * lookup through one callback that also asserts it runs on the main looper, then gives the result
 * to SignedInSdk.call to wait on.
 */
package com.netflix.nfgsdk.internal.playeridentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Looper;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.player.PlayerIdentity;
import com.netflix.android.api.player.PlayerIdentityStatus;
import com.netflix.android.api.player.RequestStatus;
import com.netflix.nfgsdk.SignedInSdk;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.Account;
import stubserver.StubServer;

/** Player identity through the internal SDK, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerIdentityTest {
    private SignedInSdk s;

    @Before
    public void startSdk() throws Exception {
        // No credentials are passed, so the SDK starts with no profile. Tests that need a player
        // log in and select one themselves.
        s = SignedInSdk.start(new StubServer(new Account("ann@example.com", "secret",
                new Account.Profile("p1", "Ann").handleConfig(3, 16, "[a-z0-9]+", false).handle("annie"),
                new Account.Profile("p2", "Bob"))));
    }

    @After
    public void stopServer() {
        s.stop();
    }

    /** Looks the ids up and waits for the result on the main thread. */
    private NetflixPlayerIdentity.GetPlayerIdentitiesResult lookUp(String... ids) throws InterruptedException {
        // Arrays.asList keeps duplicate ids, so repeated ids reach the SDK and any de-duplication
        // happens on its side.
        return SignedInSdk.call(cb -> s.sdk.getNetflixPlayerIdentity().getPlayerIdentities(Arrays.asList(ids), r -> {
            // This check runs before cb.accept, so a result delivered off the main thread never
            // reaches the caller.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            cb.accept(r);
        }));
    }

    /** With no profile there is no current player, and the server refuses a lookup as a request error. */
    @Test
    public void withNoProfileThereIsNoCurrentPlayerAndLookupsFail() throws InterruptedException {
        assertNull(s.sdk.getNetflixPlayerIdentity().getCurrentPlayer());
        // The request fails before any per-id answer is made, so the results stay null even though
        // an id is given.
        NetflixPlayerIdentity.GetPlayerIdentitiesResult result = lookUp("player-a", "player-a");
        assertEquals(RequestStatus.ERROR_NETWORK, result.getRequestStatus());
        assertNull(result.getResults());
    }

    /** Signed in, the current player is the profile's; lookups answer per id and drop repeated ids. */
    @Test
    public void signedInTheCurrentPlayerIsTheProfilesAndLookupsAnswerPerId() throws InterruptedException {
        s.login("ann@example.com", "secret");
        s.selectProfile("p1");
        PlayerIdentity me = s.sdk.getNetflixPlayerIdentity().getCurrentPlayer();
        // On this server a player id is "player-" followed by the profile id, and the lookup below
        // relies on that.
        assertEquals("player-p1", me.getPlayerId());
        assertEquals("annie", me.getHandle());

        // Four ids with player-p1 twice give three results: p1 is found with its handle, p2 is
        // unavailable, and "nobody" is not found.
        NetflixPlayerIdentity.GetPlayerIdentitiesResult result = lookUp("player-p1", "player-p2", "nobody", "player-p1");
        assertEquals(RequestStatus.OK, result.getRequestStatus());
        assertEquals(3, result.getResults().size());
        assertEquals("annie", result.getResults().get("player-p1").getPlayerIdentity().getHandle());
        // A player without a handle is unavailable, an unknown id is not found.
        assertEquals(PlayerIdentityStatus.UNAVAILABLE, result.getResults().get("player-p2").getStatus());
        assertEquals(PlayerIdentityStatus.NOT_FOUND, result.getResults().get("nobody").getStatus());
    }

    /** The SDK's user-state events name the current and the previous profile by their player ids. */
    @Test
    public void userStateEventsCarryThePlayerIds() throws InterruptedException {
        // A CopyOnWriteArrayList lets the handler add events on the SDK's thread while the test
        // thread polls the size and reads from the list.
        List<NetflixSdkState> states = new CopyOnWriteArrayList<>();
        s.sdk.registerEventReceiver(new NetflixSdkEventHandler() {
            @Override public void onUserStateChange(NetflixSdkState state) { states.add(state); }
            @Override public void onNetflixUiVisible() {}
            @Override public void onNetflixUiHidden() {}
        });
        s.login("ann@example.com", "secret");
        s.selectProfile("p1");
        // checkUserAuth needs a real activity, which Robolectric builds and moves through its
        // lifecycle.
        s.sdk.checkUserAuth(Robolectric.buildActivity(Activity.class).setup().get());
        s.selectProfile("p2");
        // This waits up to about 5 s for two events. The second one, raised by the switch to p2,
        // is the one checked below.
        for (int i = 0; i < 100 && states.size() < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(s.sdk.getNetflixPlayerIdentity().getCurrentPlayer().getPlayerId(), states.get(1).currentProfile.playerId);
        assertEquals("player-p1", states.get(1).previousProfile.playerId);
    }

    /** More ids than the server takes are refused as a whole. */
    @Test
    public void tooManyIdsExceedTheLimit() throws InterruptedException {
        s.login("ann@example.com", "secret");
        s.selectProfile("p1");
        List<String> ids = new ArrayList<>();
        // The inclusive bound makes 101 ids, id0 to id100. That count is what takes the request
        // over the server's limit, so no per-id results come back.
        for (int i = 0; i <= 100; i++) {
            ids.add("id" + i);
        }
        NetflixPlayerIdentity.GetPlayerIdentitiesResult result = lookUp(ids.toArray(new String[0]));
        assertEquals(RequestStatus.ERROR_LIMIT_EXCEEDED, result.getRequestStatus());
        assertNull(result.getResults());
    }
}
