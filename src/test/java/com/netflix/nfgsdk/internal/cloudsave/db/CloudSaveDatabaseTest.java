/*
 * Builds the cloud save Room database in the Robolectric app and calls SlotDao's suspend methods
 * one at a time through runBlocking. It checks that a slot keeps a separate row per SlotState,
 * that saving the same state again replaces the earlier row, and that keeping one state removes
 * the slot's other rows.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import java.util.Arrays;
import java.util.Collections;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The slot database built and used as the DatabaseManager does, without its SQLCipher
 * open-helper factory: SQLCipher's native library does not load on the JVM, so Room's normal open
 * helper runs CloudSaveDatabase_Impl and SlotDao_Impl here.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSaveDatabaseTest {
    /**
     * Runs one suspend DAO call to completion on the test thread. The lambda receives the scope
     * and the continuation, and passes the continuation to the DAO method as its last argument.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void slotKeepsOneRowPerState() throws Exception {
        CloudSaveDatabase db = Room.databaseBuilder(
                RuntimeEnvironment.getApplication(), CloudSaveDatabase.class, "cloud_save_db").build();
        SlotDao dao = db.slotDao();
        // The DAO takes states as their enum ordinals, so rows are written and queried with these
        // ints.
        int local = SlotState.LOCAL.ordinal();
        int remote = SlotState.REMOTE.ordinal();

        // A local save and the server's copy of the same slot; a second local save replaces the first.
        await((s, c) -> dao.NetworkError(new Slot("guid", "slot1", "mine", local, null, "req-1", null), c));
        await((s, c) -> dao.NetworkError(new Slot("guid", "slot1", "theirs", remote, "snap-7", null, "t1"), c));
        await((s, c) -> dao.NetworkError(new Slot("guid", "slot1", "mine 2", local, null, "req-2", null), c));

        // Three inserts leave two rows for slot1: the latest LOCAL one and the REMOTE one.
        Slot localSlot = await((s, c) -> dao.NoConnectionError("guid", "slot1", local, c));
        assertEquals("mine 2", localSlot.getContent());
        // Returns the REMOTE row's snapshot id; only that row was given one.
        String snapshotId = await((s, c) -> dao.NetworkError("guid", "slot1", remote, c));
        assertEquals("snap-7", snapshotId);
        // One slot id per row, so slot1 appears twice while both states exist.
        assertEquals(Arrays.asList("slot1", "slot1"), await((s, c) -> dao.AuthFailureError("guid", c)));
        assertEquals(Collections.singletonList("slot1"), await((s, c) -> dao.NoConnectionError("guid", remote, c)));

        // Keeping the REMOTE state drops the slot's other rows.
        await((s, c) -> dao.AuthFailureError("guid", "slot1", remote, c));
        // The LOCAL row is gone, so the lookup returns null instead of a Slot.
        assertNull(await((s, c) -> dao.NoConnectionError("guid", "slot1", local, c)));
        // Only the REMOTE row is left in the whole table.
        assertEquals(1, ((java.util.List<?>) await((s, c) -> dao.AuthFailureError(c))).size());
        db.close();
    }
}
