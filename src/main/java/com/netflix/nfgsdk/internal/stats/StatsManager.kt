package com.netflix.nfgsdk.internal.stats

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import androidx.annotation.WorkerThread
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NfServiceInstanceCreationListener
import com.netflix.mediaclient.service.b.DefaultExtras
import com.netflix.mediaclient.service.b.DefaultExtrasProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.DebugConfig
import com.netflix.nfgsdk.internal.NfSdkManager
import com.netflix.nfgsdk.internal.stats.a.StatsReporter as StatsCl
import com.netflix.nfgsdk.internal.stats.d.AggregatedStatRequest
import com.netflix.nfgsdk.internal.stats.d.StatsBatchRequestFactory
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.db.StatsDb
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Stats implementation that stores submitted stats per profile in a database and sends them
 * from a background handler thread.
 */
internal class StatsManager private constructor(
    private val statsCl: StatsCl,
    netflixSdk: NfSdkManager,
    private val callbackTimeoutMs: Long,
    private val getAggregatedStatValueProvider: (UserAgent) -> AggregatedStatRequest
) : Stats, ExceptionCatchingHandler.ErrorHandler {
    /**
     * Production defaults: callbacks and aggregated-stat requests time out after 30,000 ms (30 s),
     * and aggregated values come from AggregatedValueProvider.
     */
    constructor(statsCl: StatsCl, netflixSdk: NfSdkManager) : this(statsCl, netflixSdk, 30_000, ::AggregatedStatRequest)

    /**
     * Pending callback for a stat submitted with submitStatNow.
     */
    internal data class QueuedCallback(
        val callback: WeakReference<Stats.SubmitStatCallback>,
        val stat: Stat,
        val timerTask: TimerTask
    )

    /**
     * Stays null until the service reports onInitialized. Until then statusFor returns
     * ERROR_PLATFORM_NOT_INITIALIZED, and every submit path fails at once.
     */
    var userAgent: UserAgent? = null
    private lateinit var userStatusListener: UserStatusListener

    /**
     * Keyed by requestUuid. The caller thread, the timer threads, the executor and the handler
     * thread all read or change it, so it must stay a concurrent map.
     */
    internal val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()
    /**
     * The one worker thread orders DB writes and deletes, so a stat is inserted before its send is
     * posted and before any cleanup deletes it.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val timer = Timer("callbackTimer", true)
    private val statsDb: StatsDb
    private val handler: Handler
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    init {
        val instanceCreationListener = object : NfServiceInstanceCreationListener {
            override fun onInitialized(agent: UserAgent) {
                userAgent = agent
                Log.d(TAG, "onInitialized")
                registerUserStatusListener(this@StatsManager)
            }

            override fun onInitializationFailed(status: Status) {
                Log.e(TAG, "onInitializationFailed $status")
            }
        }

        val context = netflixSdk.gameAppContext.applicationContext
        statsDb = StatsDb(context, statsCl)

        netflixSdk.getNfService().registerNfServiceInstanceCreationListener(instanceCreationListener)

        val handlerThread = HandlerThread("nf_StatsNetworkHandler")
        handlerThread.start()
        // Sends and aggregated-stat fetches run on this thread, one at a time.
        handler = ExceptionCatchingHandler(handlerThread.looper, this)

        // Register network callback so that we can flush pending stats when network connectivity returns.
        val context1 = netflixSdk.gameAppContext.applicationContext
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.d(TAG, "NetworkCallback onAvailable")
                // Only the current profile is flushed when a network becomes available. Stats of
                // other profiles stay in the DB.
                userAgent?.currentProfileGuid?.let {
                    scheduleSendStats(this@StatsManager, it)
                }
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val connectivityManager = context1.getSystemService(ConnectivityManager::class.java)
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    companion object {
        private const val TAG = "nf_stats"

        @WorkerThread
        private fun sendStats(callerGuid: String, statsManager: StatsManager) {
            Log.d(TAG, "sendStats start callerGuid=$callerGuid, currentProfileGuid=${statsManager.userAgent?.currentProfileGuid}")
            var statsToSend = statsManager.statsDb.getStatsToSend(callerGuid)
            // The loop stops as soon as the profile changes. It re-reads the DB after each batch
            // (see the end of the loop), so stats written during a send go out in the same run.
            while (statsManager.userAgent?.currentProfileGuid == callerGuid && !statsToSend.isEmpty()) {
                try {
                    Log.d(TAG, "sendStats loop batch size: ${statsToSend.size}")
                    StatsBatchRequestFactory.create(
                        statsManager.userAgent!!, statsToSend, callerGuid
                    ).send()
                        // Results of stats whose profile is no longer current are reported with the matching error.
                        .mapIndexed { index, result ->
                            val status = statsManager.statusFor(statsToSend[index].profileGuid)
                            // Results are matched to statsToSend by index, so the sender must
                            // return one result per stat, in the same order.
                            if (status != StatsStatus.OK) {
                                result.copy(status = status)
                            } else {
                                result
                            }
                        }
                        .forEachIndexed { index, s ->
                            statsManager.finishSubmitStat(s.status, statsToSend[index], s.aggregatedStat)
                        }
                } catch (e: Exception) {
                    Log.d(TAG, "StatsException $e")
                    // Any exception ends the whole run. Stats still in the DB wait for the next
                    // trigger: a new submit, a flush, or a network becoming available.
                    val status = when (e) {
                        is StatsException -> {
                            e.currentStatus()
                        }

                        else -> {
                            StatsStatus.ERROR_INTERNAL
                        }
                    }
                    // Each stat in the failed batch gets one of four outcomes. A stat with a
                    // waiting callback is finished with the error. A non-offline ERROR_UNAVAILABLE
                    // stat is dropped silently. A network error keeps the stat for retry. Any
                    // other error finishes the stat.
                    statsToSend.forEach { stat ->
                        // When a callback waits for the status of finished stat sending, we don't delete it, but
                        // clear out the timeout and execute the callback.
                        val callback = statsManager.queuedCallbacks[stat.requestUuid]
                        if (callback != null) {
                            statsManager.finishSubmitStat(status, stat, null)
                            return@forEach
                        }

                        // Drop stats on ERROR_UNAVAILABLE errors only in cases not related to being offline.
                        if (status == StatsStatus.ERROR_UNAVAILABLE && StatMapper.isNotExpired(stat)) {
                            statsManager.statsDb.dropStat(stat)
                            return@forEach
                        }

                        // For network errors the stats are kept so they can be sent later.
                        if (status != StatsStatus.ERROR_NETWORK) {
                            statsManager.finishSubmitStat(status, stat, null)
                        }
                    }

                    // Do not report network errors.
                    if (status != StatsStatus.ERROR_NETWORK) {
                        statsManager.handleException(status, e)
                    }
                    break
                }
                statsToSend = statsManager.statsDb.getStatsToSend(callerGuid)
            }
            Log.d(TAG, "sendStats end")

        }

        /**
         * Cleanup callbacks with provided timeout status
         */
        @WorkerThread
        fun cleanupPendingCallbacks(statsManager: StatsManager, statsStatus: StatsStatus) {

            Log.d(TAG, "cleanupPendingCallbacks start")
            // Stats are collected here and deleted later on the executor, so the deletes come
            // after any insert still queued for these stats.
            val localList = mutableListOf<Stat>()
            statsManager.queuedCallbacks.values.forEach {
                val stat = it.stat
                Log.d(TAG, "Early return callback for $stat")
                it.timerTask.cancel()
                // Callbacks are reported here directly, not through finishSubmitStat, so they fire
                // even if the stat row was never written.
                statsManager.logAndInvokeCallbacks(
                    statsStatus,
                    stat,
                    true,
                    it.callback.get(),
                    null
                )
                localList.add(stat)
            }
            statsManager.queuedCallbacks.clear()

            // delete timed out stats from db.
            statsManager.executor.submit {
                deleteStats(localList, statsManager)
            }

            Log.d(TAG, "cleanupPendingCallbacks end")
        }

        @WorkerThread
        private fun deleteStats(
            statsToDelete: MutableList<Stat>,
            statsManager: StatsManager
        ) {
            for (stat in statsToDelete) {
                Log.d(TAG, "cleanupPendingCallbacks: $stat deleted")
                statsManager.statsDb.deleteStat(stat)
            }
        }

        /**
         * Before posting it to handler we should make sure that stat item is actually saved in database. This
         * will execute on a single thread (logging thread) so it should be safe.
         */
        @WorkerThread
        private fun writeStatToDb(
            statsManager: StatsManager,
            stat: Stat,
            profileGuid: String
        ) {
            statsManager.statsDb.insertOrUpdate(stat)
            Log.d(TAG, "writeStatToDb $stat")
            // The profile GUID is the message token. Removing by it drops only that profile's
            // pending send, which leaves at most one queued. Fetches posted without a token are
            // kept.
            statsManager.handler.removeCallbacksAndMessages(profileGuid)
            // An uptime of 0 is already in the past, so the send goes to the front of the queue,
            // ahead of messages posted normally.
            statsManager.handler.postAtTime({
                sendStats(profileGuid, statsManager)
            }, profileGuid, 0)
        }

        /**
         * Before posting it to handler we should make sure that stat item is actually saved in database. This
         * will execute on a single thread (logging thread) so it should be safe.
         */
        @WorkerThread
        private fun writeStatToDbNow(
            statsManager: StatsManager,
            stat: Stat,
            profileGuid: String
        ) {
            statsManager.statsDb.insertOrUpdate(stat)
            Log.d(TAG, "writeStatToDb $stat")
            statsManager.handler.removeCallbacksAndMessages(profileGuid)
            statsManager.handler.postAtTime({ sendStats(profileGuid, statsManager) }, profileGuid, 0)
        }

        @WorkerThread
        private fun fetchAggregatedStat(
            statsManager: StatsManager,
            statName: String,
            weakCallbackReference: WeakReference<Stats.AggregatedStatCallback>,
            timer: Timer
        ) {
            Log.d(TAG, "getAggregatedStat start")
            val aggregatedStatResult: Stats.AggregatedStatResult = try {
                // Callers check that userAgent is set before posting this. Any failure becomes an
                // ERROR_UNKNOWN result rather than an exception on the handler thread.
                statsManager.getAggregatedStatValueProvider(statsManager.userAgent!!).fetch(statName)
            } catch (e: Exception) {
                Log.d(TAG, "Failed to fetch aggregated Stat $statName", e)
                val statusCode = StatsStatus.ERROR_UNKNOWN
                statsManager.handleException(statusCode, e)
                StatMapper.aggregatedResult(statusCode)
            }

            val callback = weakCallbackReference.get()

            if (callback != null) {
                // Callbacks are always delivered on the main thread.
                MainScope().launch {
                    callback.notifyAggregatedStat(aggregatedStatResult)
                }
            }
            // Clearing the shared reference makes any later get() return null, including one from
            // the timeout task. Cancelling the timer stops a timeout that has not fired yet.
            weakCallbackReference.clear()
            timer.cancel()
            statsManager.statsCl.completeAggregatedStat(statName, aggregatedStatResult.status.name)

            Log.d(TAG, "getAggregatedStat end")
        }

        private fun registerUserStatusListener(statsManager: StatsManager) {
            // The lateinit field must be assigned before addListener, because the listener may be
            // called right away.
            statsManager.userStatusListener = UserStatusRelay(statsManager)
            statsManager.userAgent!!.addListener(statsManager.userStatusListener)
        }

        private fun scheduleSendStats(
            statsManager: StatsManager,
            profileGuid: String
        ) {
            statsManager.handler.removeCallbacksAndMessages(profileGuid)
            statsManager.handler.postAtTime({ sendStats(profileGuid, statsManager) }, profileGuid, 0)
        }

        @WorkerThread
        private fun deleteStatsForOtherProfiles(
            statsManager: StatsManager,
            profileGuidToKeep: Set<String>
        ) {
            // Runs on the executor, so it sees every stat already written by earlier submits.
            val profilesWithStats = statsManager.statsDb.getUniqueProfiles()
            val statsToDelete = mutableListOf<Stat>()
            profilesWithStats.filterNot { profileGuidToKeep.contains(it) }
                .forEach {
                    val subList = statsManager.statsDb.getStats(it)
                    Log.d(
                        TAG,
                        "Deleting ${subList.size} stat entries for profile $it"
                    )
                    statsToDelete.addAll(subList)
                }

            // delete any stats for profiles that are no longer present
            if (statsToDelete.isNotEmpty()) {
                statsManager.statsDb.deleteStats(statsToDelete)
                Log.d(TAG, "cleanupStatsFromOldAccount: deleted ${statsToDelete.size} stats")
            } else {
                Log.d(TAG, "cleanupStatsFromOldAccount: nothing to delete")
            }
            // Deleted stats are only logged, as ERROR_USER_PROFILE_NOT_SELECTED with no callback.
            // Any pending callback for them is left to its timeout.
            statsToDelete.forEach {
                statsManager.statsCl.completeStat(
                    it,
                    StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED.name,
                    false
                )
            }
        }
    }

    /**
     * Check order matters: not initialized, then no profile, then profile mismatch. A null profile
     * skips the mismatch check.
     */
    private fun statusFor(profile: String?): StatsStatus {
        if (userAgent == null) {
            // SDK has not been initialized.
            return StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED
        }
        if (userAgent!!.currentProfileGuid == null) {
            // User profile has not been selected.
            return StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED
        }
        if (profile != null && userAgent!!.currentProfileGuid != profile) {
            // User profile has changed so this stat item was not submitted for the right account.
            return StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        }
        // All OK.
        return StatsStatus.OK
    }

    @WorkerThread
    internal fun finishSubmitStat(status: StatsStatus, stat: Stat, aggregatedStat: AggregatedStat? = null) {
        // Delete only stat items actually saved in database.
        if (statsDb.deleteStat(stat) != 0) {
            Log.d(TAG,"finishSubmitStat: $stat deleted")

            // There might not be a callback for an item.
            val queuedCallback = queuedCallbacks.remove(stat.requestUuid)
            // Cancelling the task keeps CallbackTimeoutTask from reporting ERROR_TIMED_OUT after
            // the real result.
            queuedCallback?.timerTask?.cancel()
            logAndInvokeCallbacks(status, stat, queuedCallback != null, queuedCallback?.callback?.get(), aggregatedStat)
        } else {
            Log.d(TAG, "finishSubmitStat done. $stat entry not found. ")
        }
    }

    private fun logAndInvokeCallbacks(
        status: StatsStatus,
        stat: Stat,
        hasCallback: Boolean,
        callback: Stats.SubmitStatCallback?,
        aggregatedStat: AggregatedStat?
    ) {
        Log.d(TAG,"logAndInvokeCallbacks $stat")

        // If the callback object has already been collected, the result is only logged.
        if (callback != null) {
            val result = StatMapper.submitResultForStat(
                status, stat, aggregatedStat
            )
            MainScope().launch {
                callback.notifySubmitStat(result)
            }
        } else if (status != StatsStatus.OK) {
            Log.e(TAG, "submitStat(\"${stat.name}\", ${stat.value}) failed with status $status")
        }
        statsCl.completeStat(stat, status.name, hasCallback)
    }

    /**
     * Submits a stat. This stat will be queued and sent to Netflix API (if API is available) or
     * stored for later processing.
     *
     * This function returns nothing and the function will finish immediately in most cases. To get
     * stat status and calculated values either use [submitStatNow] or [getAggregatedStat].
     */
    override fun submitStat(statItem: StatItem) {
        Log.d(TAG, "submitStat(\"${statItem.name}\", ${statItem.value})")
        val currentProfileGuid = userAgent?.currentProfileGuid
        // The stat is built even with no profile so the failure can be logged. "null" is only a
        // placeholder, because the method returns before any DB write.
        val stat = StatMapper.toStat(statItem, currentProfileGuid ?: "null")
        statsCl.submitStat(stat, false)
        if (currentProfileGuid == null) {
            // This stat cannot be written to DB, so we end callbacks immediately.
            // We want to return an error immediately.
            logAndInvokeCallbacks(statusFor(null), stat, false, null, null)
            return
        }
        executor.submit {
            writeStatToDb(this, stat, currentProfileGuid)
        }
    }

    /**
     * Submits a stat. This stat will be queued and sent to Netflix API (if API is available) or
     * stored for later processing.
     *
     * @param statItem   the stat item to be sent
     * @param callback   used for determining the status of a sent stat. Result is reported via main thread.
     */
    override fun submitStatNow(statItem: StatItem, callback: Stats.SubmitStatCallback) {
        Log.d(TAG, "submitStatNow(\"${statItem.name}\", ${statItem.value})")
        val currentProfileGuid = userAgent?.currentProfileGuid

        val stat = StatMapper.toStat(statItem, currentProfileGuid ?: "null")
        statsCl.submitStat(stat, true)
        if (currentProfileGuid == null) {
            // This stat cannot be written to DB, so we end callbacks immediately.
            // We want to return an error immediately.
            logAndInvokeCallbacks(statusFor(null), stat, true, callback, null)
            return
        }

        // Queue callback information before stat has been added to database or posted to handler to make sure that
        // a callback is not reported before it is queued.
        val timerTask: TimerTask = CallbackTimeoutTask(this, stat.requestUuid)
        // All calls share one Timer. After callbackTimeoutMs, for example 30 s with the
        // defaults, the task finishes the stat with ERROR_TIMED_OUT unless a result came first.
        timer.schedule(timerTask, callbackTimeoutMs)
        // Holding the callback weakly means a queued stat does not keep the caller's object alive.
        queuedCallbacks[stat.requestUuid] = QueuedCallback(
            WeakReference(callback), stat, timerTask
        )
        Log.d(TAG, "Adding queued callback for requestUuid ${stat.requestUuid}")
        executor.submit {
            writeStatToDbNow(this, stat, currentProfileGuid)
        }
    }

    fun cleanupStatsFromOldAccount() {
        Log.d(TAG, "cleanupStatsFromOldAccount")
        val allProfiles = userAgent?.allProfiles?.map {
            it.profileGuid
        }?.toSet()
        // Nothing is deleted while the user agent or its profile list is unavailable.
        allProfiles?.let {
            executor.submit {
                deleteStatsForOtherProfiles(this, it)
            }
        }
    }

    override fun getAggregatedStat(
        statName: String,
        callback: Stats.AggregatedStatCallback
    ) {
        statsCl.startAggregatedStat(statName)
        var currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid == null) {
            // We want to return an error immediately.
            val errorStatus = statusFor(null)
            val aggregatedStatResult = StatMapper.aggregatedResult(errorStatus)
            MainScope().launch {
                callback.notifyAggregatedStat(
                    aggregatedStatResult
                )
            }
            statsCl.completeAggregatedStat(statName, errorStatus.name)
            return
        }

        // Save our pointer to callback as a weak reference to avoid creating leak or extending lifetime of client objects
        // If we have a timeout before receiving a response or error then we should report ERROR_TIMED_OUT status
        val weakCallbackReference = WeakReference(callback)
        // This Timer is cancelled by fetchAggregatedStat once a result is delivered.
        val timer = Timer()
        timer.schedule(
            AggregatedStatTimeoutTask(
                weakCallbackReference,
                this,
                statName
            ), callbackTimeoutMs
        )

        try {
            // Flush the send queue before fetching the aggregated stat.
            flushQueue(userAgent?.currentProfileGuid!!)
        } catch (e: Exception) {
            // We still want to retrieve the aggregated stat, even if we fail to flush the send queue.
            // Therefore, we catch our exceptions and continue using the current aggregated stat we have.
            Log.d(
                TAG,
                "Failed to flush stats queue before fetching aggregated stat $statName",
                e
            )
        }
        // Fetch the aggregated stat on the handler thread.
        handler.post { fetchAggregatedStat(this, statName, weakCallbackReference, timer) }
    }

    override fun handleException(errorStatus: StatsStatus, e: Exception) {
        Log.e(TAG, "handleException $errorStatus, $e")
        // Stack traces are printed only in debug builds. The exception is always logged through
        // DefaultExtras and statsCl.
        if (DebugConfig.DEBUG) {
            e.printStackTrace()
        }
        val de: DefaultExtras = DefaultExtrasProvider.create()
        de.logException(e)
        statsCl.reportError(errorStatus, e)
    }

    private fun flushQueue(currentProfileGuid :String) {
        // First making sure no one else is sending stats by
        // removing previously scheduled task.
        handler.removeCallbacksAndMessages(currentProfileGuid)
        handler.postAtTime({
            sendStats(currentProfileGuid, this)
        }, currentProfileGuid, 0)
    }
}
