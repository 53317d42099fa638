/*
 * Exercises cloud save through the internal SDK. Each test starts an SDK signed in as profile P1
 * on a StubServer and stops it afterwards. The tests cover the save, list, read and delete round
 * trip, the server's slot and size limits, saving offline, and conflicts raised when the server is
 * told a slot was saved elsewhere, resolved by keeping either copy. Slot data goes in as raw bytes
 * and comes back from reads as Base64 text, which text decodes. save, delete and resolve wrap the
 * asynchronous calls through SignedInSdk.call.
 */
package com.netflix.nfgsdk.internal.cloudsave;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.util.Base64;
import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.cloudsave.CloudSaveResolution;
import com.netflix.android.api.cloudsave.CloudSaveStatus;
import com.netflix.android.api.cloudsave.SlotInfo;
import com.netflix.nfgsdk.SignedInSdk;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.Account;
import stubserver.StubServer;

/** Cloud save through the internal SDK against the stand-in server, the slot database on Room's plain helper. */
@RunWith(RobolectricTestRunner.class)
public class CloudSaveTest {
    private SignedInSdk s;

    @Before
    public void signIn() throws Exception {
        // The extra arguments sign in and select P1 before any test runs, so every cloud save call
        // here acts for that profile.
        s = SignedInSdk.start(new StubServer(new Account("ann@example.com", "secret", new Account.Profile("P1", "Ann"))),
                "ann@example.com", "secret", "P1");
    }

    @After
    public void stop() {
        s.stop();
    }

    @Test
    public void aSavedSlotIsListedReadBackAndDeleted() throws Exception {
        CloudSave cloudSave = s.sdk.getCloudSave();
        CloudSave.SaveSlotResult saved = SignedInSdk.call(cb -> cloudSave.saveSlot("slot1", new SlotInfo("level 3".getBytes(StandardCharsets.UTF_8)), cb::accept));
        assertEquals(CloudSaveStatus.OK, saved.getStatus());
        CloudSave.GetSlotIdsResult ids = SignedInSdk.call(cb -> cloudSave.getSlotIds(cb::accept));
        assertEquals(Collections.singletonList("slot1"), ids.getSlotIds());
        CloudSave.ReadSlotResult read = SignedInSdk.call(cb -> cloudSave.readSlot("slot1", cb::accept));
        assertEquals(CloudSaveStatus.OK, read.getStatus());
        // Reads return the data Base64-encoded without line breaks, so decoding with NO_WRAP gives
        // back the saved UTF-8 text.
        assertEquals("level 3", new String(Base64.decode(read.getSlotInfo().getData(), Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertEquals(CloudSaveStatus.OK, SignedInSdk.<CloudSave.DeleteSlotResult>call(cb -> cloudSave.deleteSlot("slot1", cb::accept)).getStatus());
        // After deletion, reading the same id reports an unknown slot, not an empty one.
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, SignedInSdk.<CloudSave.ReadSlotResult>call(cb -> cloudSave.readSlot("slot1", cb::accept)).getStatus());
    }

    @Test
    public void theServersLimitsAndMissingDataAreRefused() throws Exception {
        // The assertions below treat the first argument as a slot count and the second as a byte
        // cap. 16 > 8 is refused on size, 4 ≤ 8 is stored in s1, and s2 would be a second slot, so
        // it is refused.
        s.server.slotLimits(1, 8);
        assertEquals(CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED, save("s1", new byte[16]).getStatus());
        assertEquals(CloudSaveStatus.OK, save("s1", new byte[4]).getStatus());
        assertEquals(CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED, save("s2", new byte[4]).getStatus());
        // A SlotInfo built with null data is refused as a validation error.
        assertEquals(CloudSaveStatus.ERROR_VALIDATION, save("s3", null).getStatus());
        // With the server stopped, even a 2-byte save fails on the network. Contrast the offline
        // test, where having no active network lets the save succeed on the device.
        s.server.stop();
        assertEquals(CloudSaveStatus.ERROR_NETWORK, save("s1", new byte[2]).getStatus());
    }

    @Test
    public void withoutANetworkASaveStaysOnTheDevice() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Clearing the active network info makes ConnectivityManager report no network. The save
        // then reports OK, and the read and slot listing below answer from the device copy.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(CloudSaveStatus.OK, save("s1", "offline".getBytes(StandardCharsets.UTF_8)).getStatus());
        CloudSave.ReadSlotResult read = SignedInSdk.call(cb -> s.sdk.getCloudSave().readSlot("s1", cb::accept));
        assertEquals(CloudSaveStatus.OK, read.getStatus());
        assertEquals("offline", new String(Base64.decode(read.getSlotInfo().getData(), Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertEquals(Collections.singletonList("s1"),
                SignedInSdk.<CloudSave.GetSlotIdsResult>call(cb -> s.sdk.getCloudSave().getSlotIds(cb::accept)).getSlotIds());
    }

    @Test
    public void aSaveMadeElsewhereIsAConflictResolvedByKeepingEitherCopy() throws Exception {
        assertEquals(CloudSaveStatus.OK, save("s1", bytes("mine")).getStatus());
        // Gives the server different bytes for P1's slot s1, so the next save of s1 meets a newer
        // server copy.
        s.server.slotSavedElsewhere("P1", "s1", bytes("theirs"));
        CloudSave.SaveSlotResult conflict = save("s1", bytes("mine 2"));
        // The conflict carries both copies as Base64: the local one is the data just attempted,
        // the remote one the server's.
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, conflict.getStatus());
        assertEquals("mine 2", text(conflict.getConflict().getLocal().getData()));
        assertEquals("theirs", text(conflict.getConflict().getRemote().getData()));
        // KEEP_REMOTE makes the server's copy the slot's content; the following read returns
        // "theirs".
        assertEquals(CloudSaveStatus.OK, resolve(CloudSaveResolution.KEEP_REMOTE));
        assertEquals("theirs", text(SignedInSdk.<CloudSave.ReadSlotResult>call(cb -> s.sdk.getCloudSave().readSlot("s1", cb::accept)).getSlotInfo().getData()));

        // A second round with new remote data tests KEEP_LOCAL: the attempted "mine 3" wins and is
        // what the read returns.
        s.server.slotSavedElsewhere("P1", "s1", bytes("theirs 2"));
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, save("s1", bytes("mine 3")).getStatus());
        assertEquals(CloudSaveStatus.OK, resolve(CloudSaveResolution.KEEP_LOCAL));
        assertEquals("mine 3", text(SignedInSdk.<CloudSave.ReadSlotResult>call(cb -> s.sdk.getCloudSave().readSlot("s1", cb::accept)).getSlotInfo().getData()));
    }

    @Test
    public void aDeleteAfterASaveElsewhereIsAConflictResolvedByKeepingEitherCopy() throws Exception {
        assertEquals(CloudSaveStatus.OK, save("s1", bytes("mine")).getStatus());
        s.server.slotSavedElsewhere("P1", "s1", bytes("theirs"));
        // A delete also conflicts once the server's copy has changed since the last save.
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, delete("s1"));
        assertEquals(CloudSaveStatus.OK, resolve(CloudSaveResolution.KEEP_REMOTE));
        assertEquals("theirs", text(SignedInSdk.<CloudSave.ReadSlotResult>call(cb -> s.sdk.getCloudSave().readSlot("s1", cb::accept)).getSlotInfo().getData()));

        s.server.slotSavedElsewhere("P1", "s1", bytes("theirs 2"));
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, delete("s1"));
        // Keeping the local side of a delete conflict carries the delete out, so the read finds no
        // slot.
        assertEquals(CloudSaveStatus.OK, resolve(CloudSaveResolution.KEEP_LOCAL));
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, SignedInSdk.<CloudSave.ReadSlotResult>call(cb -> s.sdk.getCloudSave().readSlot("s1", cb::accept)).getStatus());
    }

    private CloudSaveStatus delete(String slot) throws Exception {
        return SignedInSdk.<CloudSave.DeleteSlotResult>call(cb -> s.sdk.getCloudSave().deleteSlot(slot, cb::accept)).getStatus();
    }

    private CloudSaveStatus resolve(CloudSaveResolution resolution) throws Exception {
        // Always names s1, the only slot the conflict tests use.
        return SignedInSdk.<CloudSave.ResolveConflictResult>call(cb -> s.sdk.getCloudSave().resolveConflict("s1", resolution, cb::accept)).getStatus();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Turns the Base64 strings in cloud save results back into the UTF-8 text they were saved
     * from.
     */
    private static String text(String base64) {
        return new String(Base64.decode(base64, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    private CloudSave.SaveSlotResult save(String slot, byte[] data) throws Exception {
        return SignedInSdk.call(cb -> s.sdk.getCloudSave().saveSlot(slot, new SlotInfo(data), cb::accept));
    }
}
