/*
 * Runs the stats calls against a StubServer with two accounts, one profile each, and a summed stat
 * "score". Nobody is signed in at start. Each test logs in and selects a profile itself. submitNow
 * and aggregated then block on SignedInSdk.call until the SDK's callback fires. Several tests stop
 * and restart the same server partway through to check what the SDK keeps on the device, what it
 * reports while offline, and how it recovers. The last test holds the server's monitor so requests
 * go unanswered, and runs the main looper by hand until the timeout result arrives.
 */
package com.netflix.nfgsdk.internal.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.netflix.android.api.stats.StatItem;
import com.netflix.android.api.stats.Stats;
import com.netflix.android.api.stats.StatsStatus;
import com.netflix.nfgsdk.SignedInSdk;
import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Account;
import stubserver.StubServer;

/** Stats through the internal SDK, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    private SignedInSdk s;

    @Before
    public void startSdk() throws Exception {
        s = SignedInSdk.start(new StubServer(new Account("ana@example.com", "secret", new Account.Profile("p-1", "Ana")),
                new Account("bo@example.com", "secret", new Account.Profile("p-2", "Bo")))
                .stat("score", StubServer.Aggregation.SUM));
    }

    @After
    public void stopServer() {
        s.stop();
    }

    private Stats.SubmitStatResult submitNow(String name, long value) throws InterruptedException {
        // The first argument adapts the waiting consumer to Stats.SubmitStatCallback, the type
        // submitStatNow takes.
        return SignedInSdk.call(r -> (Stats.SubmitStatCallback) r::accept, cb -> s.sdk.getStats().submitStatNow(new StatItem(name, value), cb));
    }

    private Stats.AggregatedStatResult aggregated(String name) throws InterruptedException {
        // Uses the same adapter as submitNow, here for Stats.AggregatedStatCallback.
        return SignedInSdk.call(r -> (Stats.AggregatedStatCallback) r::accept, cb -> s.sdk.getStats().getAggregatedStat(name, cb));
    }

    /** The platform is up but no one is signed in: both calls answer at once, without a request. */
    @Test
    public void withNoProfileSelectedEveryCallFailsAtOnce() throws InterruptedException {
        Stats.SubmitStatResult submitted = submitNow("score", 5);
        assertEquals(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED, submitted.getStatus());
        // A refused submission carries no aggregated value.
        assertNull(submitted.getAggregatedStat());
        assertEquals(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED, aggregated("score").getStatus());
    }

    /** Signed in, submitted values add up on the server; a stat it does not define is refused. */
    @Test
    public void signedInSubmissionsAggregateAndUnknownStatsAreRefused() throws InterruptedException {
        s.login("ana@example.com", "secret");
        s.selectProfile("p-1");
        // The stat is aggregated with SUM: first 5, then 5 + 3 = 8. Each total comes back in that
        // submission's own result.
        assertEquals(5, submitNow("score", 5).getAggregatedStat().getValue());
        assertEquals(8, submitNow("score", 3).getAggregatedStat().getValue());
        Stats.AggregatedStatResult total = aggregated("score");
        assertEquals(StatsStatus.OK, total.getStatus());
        assertEquals(8, total.getAggregatedStat().getValue());
        // The server is set up with "score" alone, so any other name is refused with
        // ERROR_UNKNOWN_STAT.
        assertEquals(StatsStatus.ERROR_UNKNOWN_STAT, submitNow("no-such-stat", 1).getStatus());
    }

    /**
     * While the server is down, a submitted stat is kept and goes out with the next send; one submitted
     * with a callback reports the network error to it instead and is not sent again.
     */
    @Test
    public void aStatThatMetANetworkErrorIsSentLater() throws Exception {
        s.login("ana@example.com", "secret");
        s.selectProfile("p-1");
        s.server.stop();
        // submitStat takes no callback, so with the server down the 5 is kept for a later send.
        s.sdk.getStats().submitStat(new StatItem("score", 5));
        // This 3 is reported as failed and is not retried, which the total below confirms.
        assertEquals(StatsStatus.ERROR_NETWORK, submitNow("score", 3).getStatus());
        s.server.start();
        // The kept 5 goes out together with this 1, giving 5 + 1 = 6 with no 3 in it.
        assertEquals(6, submitNow("score", 1).getAggregatedStat().getValue());
    }

    /**
     * A failed aggregated read answers at once with ERROR_UNKNOWN (its failure is logged without killing
     * the stats worker), and once the server is back both calls answer OK.
     */
    @Test
    public void aFailedReadLeavesTheStatsWorkerRunning() throws Exception {
        s.login("ana@example.com", "secret");
        s.selectProfile("p-1");
        s.server.stop();
        // With the server down, the read fails as ERROR_UNKNOWN rather than the ERROR_NETWORK a
        // submission gets.
        assertEquals(StatsStatus.ERROR_UNKNOWN, aggregated("score").getStatus());
        s.server.start();
        // This answer, and the read after it, show the failed read left the stats worker running.
        // The total is just this 4, because nothing else was kept.
        assertEquals(StatsStatus.OK, submitNow("score", 4).getStatus());
        Stats.AggregatedStatResult total = aggregated("score");
        assertEquals(StatsStatus.OK, total.getStatus());
        assertEquals(4, total.getAggregatedStat().getValue());
    }

    /** Stats kept on the device for a profile of another account are dropped when a new account signs in. */
    @Test
    public void aSignInDropsTheStatsOfTheOldAccount() throws Exception {
        s.login("ana@example.com", "secret");
        s.selectProfile("p-1");
        s.server.stop();
        // As in aStatThatMetANetworkErrorIsSentLater, the 5 is kept on the device for p-1 and the
        // 3 is reported as failed.
        s.sdk.getStats().submitStat(new StatItem("score", 5));
        assertEquals(StatsStatus.ERROR_NETWORK, submitNow("score", 3).getStatus());
        // The test waits for the logout to finish through its status callback before the server
        // comes back.
        SignedInSdk.call(SignedInSdk::onStatus, s.userAgent::logoutUser);
        s.server.start();
        // Signing in as bo, a different account, is what drops ana's kept 5. Logging back in as
        // ana afterwards shows that it is gone.
        s.login("bo@example.com", "secret");
        SignedInSdk.call(SignedInSdk::onStatus, s.userAgent::logoutUser);
        s.login("ana@example.com", "secret");
        s.selectProfile("p-1");
        // Only this 1 is counted. If the kept 5 had survived, the total would be 6.
        assertEquals(1, submitNow("score", 1).getAggregatedStat().getValue());
    }

    /** A submission the server does not answer within the 30 s callback timeout reports ERROR_TIMED_OUT. */
    @Test
    public void anUnansweredSubmissionTimesOut() throws Exception {
        s.login("ana@example.com", "secret");
        s.selectProfile("p-1");
        AtomicReference<Stats.SubmitStatResult> result = new AtomicReference<>();
        // Keeping the callback in a local lets reachabilityFence below hold it strongly reachable
        // until the assertion.
        Stats.SubmitStatCallback callback = result::set;
        synchronized (s.server) { // the server answers nothing until this block ends
            s.sdk.getStats().submitStatNow(new StatItem("score", 5), callback);
            // Up to 800 rounds of 50 ms is about 40 s, which covers the 30 s timeout. Each round
            // idles the main looper, so the SDK's work posted there can run while this thread
            // keeps the lock.
            for (int i = 0; i < 800 && result.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
        assertEquals(StatsStatus.ERROR_TIMED_OUT, result.get().getStatus());
        Reference.reachabilityFence(callback); // the SDK holds callbacks weakly
    }
}
