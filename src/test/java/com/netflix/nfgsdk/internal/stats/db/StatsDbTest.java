/*
 * Exercises StatsDb with a reporter that records only the lists passed to summarizeStats and
 * ignores every other report. One test inserts three stats across two profiles. It fetches p1's
 * stats to send twice, to check their order and the retry bookkeeping. It reads through a
 * StatsDaoImpl built on a database named "stats_db" to check the row limit. Finally it checks
 * deleteStat's counts and the distinct profiles. All database work runs on one worker thread, and
 * each step waits on its Future, so the steps run strictly in order.
 */
package com.netflix.nfgsdk.internal.stats.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.room.Room;
import com.netflix.android.api.stats.StatsStatus;
import com.netflix.nfgsdk.internal.stats.a.StatsReporter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsDbTest {
    /**
     * Holds one entry per summarizeStats call, in call order. The test reads the first.
     */
    private final List<List<Stat>> summaries = new ArrayList<>();
    private final StatsReporter reporter = new StatsReporter() {
        @Override public void submitStat(Stat stat, boolean immediate) {}
        @Override public void completeStat(Stat stat, String status, boolean immediate) {}
        @Override public void reportError(StatsStatus status, Throwable exception) {}
        @Override public void startAggregatedStat(String statName) {}
        @Override public void completeAggregatedStat(String statName, String status) {}
        @Override public void summarizeStats(List<Stat> stats) { summaries.add(stats); }
    };

    @Test
    public void sendsOldestStatsOfProfileAndCountsRetries() throws Exception {
        StatsDb statsDb = new StatsDb(RuntimeEnvironment.getApplication(), reporter);
        // Room refuses the main thread; StatsManager uses the database from its worker threads too.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // newer and older differ in the fifth argument, 200 against 100, and getStatsToSend
        // returns older first. Both start with 0 retries and a first-sync time of 0.
        Stat newer = new Stat("u2", "p1", "score", 20L, 200L, 0, 0L);
        Stat older = new Stat("u1", "p1", "score", 10L, 100L, 0, 0L);
        Stat other = new Stat("u3", "p2", "level", 3L, 50L, 0, 0L);

        List<Stat> first = worker.submit(() -> {
            statsDb.insertOrUpdate(newer);
            statsDb.insertOrUpdate(older);
            statsDb.insertOrUpdate(other);
            // Each fetch marks the returned stats as tried: retries goes from 0 to 1, and the
            // first-sync time is set where it was 0.
            return statsDb.getStatsToSend("p1");
        }).get();
        assertEquals(Arrays.asList("u1", "u2"), Arrays.asList(first.get(0).uniqueKey(), first.get(1).uniqueKey()));
        assertEquals(1, first.get(0).retries());
        assertNotEquals(0L, first.get(0).firstSyncTimestamp());
        // The summary covers all three stored stats, including p2's, not just the two p1 stats
        // returned.
        assertEquals(3, summaries.get(0).size());

        List<Stat> second = worker.submit(() -> statsDb.getStatsToSend("p1")).get();
        // A second fetch raises retries to 2 but keeps the first-sync time from the first fetch.
        assertEquals(2, second.get(0).retries());
        assertEquals(first.get(0).firstSyncTimestamp(), second.get(0).firstSyncTimestamp());

        // The DAO hands out no more rows than the caller's limit.
        StatsDao dao = new StatsDaoImpl(Room.databaseBuilder(RuntimeEnvironment.getApplication(), StatsDatabase.class, "stats_db").build());
        // A limit of 1 against p1's two rows returns a single row.
        assertEquals(1, worker.submit(() -> dao.getForProfile("p1", 1).size()).get().intValue());

        // Deleting the same stat twice removes 1 row and then 0, so a repeated delete changes
        // nothing.
        assertEquals(Arrays.asList(1, 0), worker.submit(() -> Arrays.asList(statsDb.deleteStat(older), statsDb.deleteStat(older))).get());
        // After the delete, p1 still has u2 and p2 has u3, so there are two distinct profiles.
        assertEquals(2, worker.submit(() -> statsDb.getUniqueProfiles().size()).get().intValue());
        worker.shutdown();
    }
}
