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

    class SaveSlotResult(
        status: CloudSaveStatus,
        val conflict: SlotConflict? = null,
        val errorMessage: String? = null
    ) : CallbackResult(status)

    class ReadSlotResult(
        val slotInfo: ExtendedSlotInfo,
        status: CloudSaveStatus,
        val conflict: SlotConflict?,
        val errorMessage: String?
    ) : CallbackResult(status)

    class ResolveConflictResult(status: CloudSaveStatus, val errorMessage: String?) : CallbackResult(status)
}
