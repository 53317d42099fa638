/*
 * Declares the cloud save operations for the game. Each operation takes a ResultCallback typed to
 * its own result class, and all but getSlotIds also take a slot id. Every result extends
 * CallbackResult, so a caller can always read a CloudSaveStatus first and only then the fields its
 * class adds. Save and read results may carry a SlotConflict with both versions, and
 * resolveConflict settles that conflict for the same slot id.
 */
package com.netflix.android.api.cloudsave

/**
 * Cloud save component: slots of game data kept per profile on the server and on the device.
 */
interface CloudSave {

    /**
     * Common base of every cloud save result.
     */
    abstract class CallbackResult(val status: CloudSaveStatus)

    /**
     * The local and the remote version of a slot in conflict.
     */
    class SlotConflict(val local: ExtendedSlotInfo?, val remote: ExtendedSlotInfo?)

    class GetSlotIdsResult(val slotIds: List<String>, status: CloudSaveStatus) : CallbackResult(status)

    /**
     * conflict and errorMessage default to null, so a plain result needs only the status.
     */
    class SaveSlotResult(
        status: CloudSaveStatus,
        val conflict: SlotConflict? = null,
        val errorMessage: String? = null
    ) : CallbackResult(status)

    /**
     * slotInfo is declared non-null, so a read always hands over an ExtendedSlotInfo; only its
     * timestamp and data are nullable.
     */
    class ReadSlotResult(
        val slotInfo: ExtendedSlotInfo,
        status: CloudSaveStatus,
        val conflict: SlotConflict?,
        val errorMessage: String?
    ) : CallbackResult(status)

    class ResolveConflictResult(status: CloudSaveStatus, val errorMessage: String?) : CallbackResult(status)

    class DeleteSlotResult(status: CloudSaveStatus, val errorMessage: String?) : CallbackResult(status)

    /** Hears an operation's result, on the main thread. */
    fun interface ResultCallback<T : CallbackResult> {
        fun onResult(result: T)
    }

    /** The ids of the current profile's slots, on the server and on the device. */
    fun getSlotIds(callback: ResultCallback<GetSlotIdsResult>)

    /** Saves on the device, then on the server when online. */
    fun saveSlot(slotId: String, slotInfo: SlotInfo, callback: ResultCallback<SaveSlotResult>)

    fun readSlot(slotId: String, callback: ResultCallback<ReadSlotResult>)

    fun deleteSlot(slotId: String, callback: ResultCallback<DeleteSlotResult>)

    fun resolveConflict(slotId: String, resolution: CloudSaveResolution, callback: ResultCallback<ResolveConflictResult>)
}
