/*
 * Signs in the account "ann" with two profiles against a StubServer that defines a summed stat
 * "score" and a leaderboard "high" built on it. It then drives the leaderboard calls through their
 * callbacks. Scores get onto the board when each profile submits stats. They are read back as
 * ranked pages, paged onward with the end cursor, and looked up for the current player. Other
 * tests cover a player with no submission, an unknown leaderboard name on all three read calls,
 * and a stopped server. SignedInSdk.call turns each callback request into a blocking result, and
 * entries fixes that result to entry pages.
 */
package com.netflix.nfgsdk.internal.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netflix.android.api.common.FetchDirection;
import com.netflix.android.api.leaderboard.LeaderboardStatus;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.stats.StatItem;
import com.netflix.android.api.stats.Stats;
import com.netflix.nfgsdk.SignedInSdk;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Account;
import stubserver.StubServer;

/** Leaderboards through the internal SDK, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardsTest {
    private SignedInSdk s;

    @Before
    public void signIn() throws Exception {
        // The last three arguments sign in and select P1, so the first submission below is counted
        // for Ann's profile.
        s = SignedInSdk.start(new StubServer(new Account("ann@example.com", "secret",
                        new Account.Profile("P1", "Ann"), new Account.Profile("P2", "Bob")))
                .stat("score", StubServer.Aggregation.SUM).leaderboard("high", "score", false),
                "ann@example.com", "secret", "P1");
    }

    @After
    public void stop() {
        s.stop();
    }

    @Test
    public void submittedStatsAreRankedAndPaged() throws Exception {
        submit(30);
        s.selectProfile("P2");
        submit(50);
        // With a page size of 1, only the top entry comes back. P2's 50 beats P1's 30, so 50 is
        // rank 1.
        Leaderboards.LeaderboardEntriesResult top = entries(cb -> s.sdk.getLeaderboards().getTopEntries("high", 1, cb::accept));
        assertEquals(LeaderboardStatus.OK, top.getStatus());
        assertEquals(1, top.getPage().getLeaderboardEntries().size());
        assertEquals(50, top.getPage().getLeaderboardEntries().get(0).getScore());
        assertEquals(1, top.getPage().getLeaderboardEntries().get(0).getRank());
        // Paging AFTER the first page's end cursor with size 1 gives the next entry, which is P1's
        // 30 at rank 2.
        Leaderboards.LeaderboardEntriesResult next = entries(cb -> s.sdk.getLeaderboards().getMoreEntries(
                "high", top.getPage().getEndCursor(), 1, FetchDirection.AFTER, cb::accept));
        assertEquals(30, next.getPage().getLeaderboardEntries().get(0).getScore());
        assertEquals(2, next.getPage().getLeaderboardEntries().get(0).getRank());
        // The selected profile is still P2 from the selectProfile above, so its entry is the
        // rank-1 one.
        Leaderboards.LeaderboardEntryResult mine = SignedInSdk.call(cb -> s.sdk.getLeaderboards().getCurrentPlayerEntry("high", cb::accept));
        assertEquals(1, mine.getEntry().getRank());
    }

    private void submit(long value) throws Exception {
        // The first lambda adapts the waiting consumer to Stats.SubmitStatCallback, the type
        // submitStatNow takes. The result is dropped, because the test only needs the value to be
        // on the server before it reads the board.
        SignedInSdk.call(r -> (Stats.SubmitStatCallback) r::accept, cb -> s.sdk.getStats().submitStatNow(new StatItem("score", value), cb));
    }

    @Test
    public void aPlayerWithNoSubmissionHasNoEntry() throws Exception {
        // P1 is selected but has submitted nothing in this test, so the board has no entry for it.
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, SignedInSdk.<Leaderboards.LeaderboardEntryResult>call(
                cb -> s.sdk.getLeaderboards().getCurrentPlayerEntry("high", cb::accept)).getStatus());
    }

    @Test
    public void anUnknownLeaderboardIsReportedByEveryRequest() throws Exception {
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                entries(cb -> s.sdk.getLeaderboards().getTopEntries("none", 5, cb::accept)).getStatus());
        Leaderboards.LeaderboardEntriesResult more = entries(cb -> s.sdk.getLeaderboards().getMoreEntries(
                "none", "cursor", 5, FetchDirection.BEFORE, cb::accept));
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, more.getStatus());
        // A failed paging request carries no page at all, not an empty one.
        assertNull(more.getPage());
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, SignedInSdk.<Leaderboards.LeaderboardInfoResult>call(
                cb -> s.sdk.getLeaderboards().getLeaderboardInfo("none", cb::accept)).getStatus());
    }

    @Test
    public void aFailedTransportIsANetworkError() throws Exception {
        // Only the server stops and the SDK stays signed in, so the failure happens at the
        // transport and is reported as ERROR_NETWORK.
        s.server.stop();
        assertEquals(LeaderboardStatus.ERROR_NETWORK, entries(cb -> s.sdk.getLeaderboards().getTopEntries("high", 5, cb::accept)).getStatus());
    }

    /**
     * Fixes the result type of SignedInSdk.call, so the lambdas in the tests need no explicit type
     * witness.
     */
    private Leaderboards.LeaderboardEntriesResult entries(Consumer<Consumer<Leaderboards.LeaderboardEntriesResult>> request)
            throws InterruptedException {
        return SignedInSdk.call(request);
    }
}
