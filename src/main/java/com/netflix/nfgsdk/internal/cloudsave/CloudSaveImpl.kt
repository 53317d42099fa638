/*
 * Turns each CloudSave call into an operation object run on a coroutine. run captures the user
 * agent and its profile guid on the calling thread, then launches the operation on the main scope
 * and passes its result to the callback. All operations share one slot database manager and one
 * client logger built here. The scope has a SupervisorJob, so a failing operation does not cancel
 * the scope or the other operations.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NfSdkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The CloudSave component: each operation runs for the profile current at the call, over the
 * slot database and the server; results come on the main thread.
 */
internal class CloudSaveImpl(private val netflixSdk: NfSdkManager) : CloudSave {
    private val agents = netflixSdk.getNfService().getAgentRepository()
    /**
     * Logger built over the session agent, and the same instance goes to the database manager and
     * to every operation.
     */
    private val cloudSaveCl =
        com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveClImpl(agents.getAgent(com.netflix.nfgsdk.internal.i.SessionAgent::class.java))
    private val databaseManager =
        com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager(netflixSdk.gameAppContext.JSONException(), cloudSaveCl)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The database is initialized once here, before any operation can use it. A background pass
     * then calls notifyCallback with null on IO.
     */
    init {
        databaseManager.initDatabase()
        scope.launch(Dispatchers.IO) { databaseManager.notifyCallback(null) }
    }

    private fun <T : CloudSave.CallbackResult> run(
        callback: CloudSave.ResultCallback<T>,
        operation: suspend (String, UserAgent) -> T
    ) {
        val userAgent = agents.getAgent(UserAgent::class.java)!!
        // If the profile changes after this line but before the launch runs, the operation still
        // works on the guid read here.
        val callerGuid = userAgent.currentProfileGuid ?: ""
        // Launch dispatches to Main, so the operation starts only after this method returns. Any
        // switch to a background thread happens inside the operation.
        scope.launch { callback.onResult(operation(callerGuid, userAgent)) }
    }

    /**
     * Each call builds a fresh operation object with the captured guid and agent, sharing
     * databaseManager and cloudSaveCl.
     */
    override fun getSlotIds(callback: CloudSave.ResultCallback<CloudSave.GetSlotIdsResult>) = run(callback) { guid, user ->
        com.netflix.nfgsdk.internal.cloudsave.c.OperationGetSlotIds(guid, user, netflixSdk, databaseManager, cloudSaveCl).getSlotIds()
    }

    /**
     * saveSlot and resolveConflict also carry their own argument, the slot info or the resolution,
     * into the operation.
     */
    override fun saveSlot(slotId: String, slotInfo: SlotInfo, callback: CloudSave.ResultCallback<CloudSave.SaveSlotResult>) =
        run(callback) { guid, user ->
            com.netflix.nfgsdk.internal.cloudsave.c.OperationSaveSlot(
                guid, slotId, user, netflixSdk, databaseManager, slotInfo, cloudSaveCl
            ).ParseError()
        }

    override fun readSlot(slotId: String, callback: CloudSave.ResultCallback<CloudSave.ReadSlotResult>) = run(callback) { guid, user ->
        com.netflix.nfgsdk.internal.cloudsave.c.OperationReadSlot(guid, slotId, user, netflixSdk, databaseManager, cloudSaveCl).readSlot()
    }

    override fun deleteSlot(slotId: String, callback: CloudSave.ResultCallback<CloudSave.DeleteSlotResult>) = run(callback) { guid, user ->
        com.netflix.nfgsdk.internal.cloudsave.c.OperationDeleteSlot(guid, slotId, user, netflixSdk, databaseManager, cloudSaveCl)
            .AuthFailureError()
    }

    override fun resolveConflict(
        slotId: String,
        resolution: CloudSaveResolution,
        callback: CloudSave.ResultCallback<CloudSave.ResolveConflictResult>
    ) = run(callback) { guid, user ->
        com.netflix.nfgsdk.internal.cloudsave.c.OperationResolveConflict(
            guid, slotId, user, netflixSdk, databaseManager, resolution, cloudSaveCl
        ).resolveConflict()
    }
}
