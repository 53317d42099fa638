/*
 * Sends one GraphQL mutation asking the server to allocate synthetic tests for this device, and
 * passes any returned list to the allocationLogger callback. The payload combines two ParseError
 * values, the Android release string and an install state that checkInstallStatus derives from
 * install and update times. The time providers are constructor lambdas, so they can be replaced;
 * by default they read the package manager and the default shared preferences. Each run overwrites
 * the saved "last_app_update_time", so the state reported depends on the previous run.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ParseError
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import com.netflix.nfgsdk.internal.graphql.data.b.SyntheticAllocationPayload
import com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyntheticAllocator(
    private val context: Context,
    private val graphQLRepository: GraphQLRepository,
    private val allocationLogger: (List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>) -> Unit = { },
    private val appInstallTimeProvider: () -> Long = {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    },
    private val appUpdateTimeProvider: () -> Long = {
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
    },
    private val lastAppUpdateTimeProvider: () -> Long = {
        PreferenceManager.getDefaultSharedPreferences(context).getLong("last_app_update_time", 0L)
    }
) {
    // Runs on Dispatchers.IO. Any exception is logged and swallowed, including one thrown by
    // dataAssertNoErrors for an error response, so a failed allocation never reaches the caller.
    suspend fun doSyntheticAllocation(): Int = withContext(Dispatchers.IO) {
        try {
            Log.debug(TAG, "Starting synthetic allocation.")
            val deviceFingerprint = Optional.Present(ParseError.JSONException())
            // checkInstallStatus runs before the mutation, so the saved update time is replaced
            // even when the request later fails.
            val gameState = Optional.Present(checkInstallStatus())
            val androidVersionNumber = Optional.Present(Build.VERSION.RELEASE)
            val nfDeviceId = Optional.Present(ParseError.AuthFailureError(context))
            val data = SyntheticAllocationPayload(nfDeviceId, gameState, androidVersionNumber, deviceFingerprint)
            val response: ApolloResponse<AllocateSyntheticTestsMutation.Data> =
                graphQLRepository.mutate(AllocateSyntheticTestsMutation(data))
            val data2 = response.dataAssertNoErrors
            // When allocateSyntheticTests is null, the logger is not called at all.
            data2.allocateSyntheticTests?.let {
                allocationLogger(it)
            }
            Log.debug(TAG, "Synthetic Allocations Fetch - End")
        } catch (ex: Exception) {
            Log.debug(TAG, "Failed to fetch Synthetic Allocations.", ex)
        }
    }

    private fun checkInstallStatus(): AppVersionState {
        val appInstallTime = appInstallTimeProvider()
        val appUpdateTime = appUpdateTimeProvider()
        // This is read before the put below, so the comparison uses the value saved by the earlier
        // run.
        val lastAppUpdateTime = lastAppUpdateTimeProvider()

        // Save the lastAppUpdateTime for next iteration.
        PreferenceUtils.put(context, "last_app_update_time", appUpdateTime)

        // Example: first launch with install = update = 1000 and nothing saved (0) gives
        // NEW_INSTALL. A later launch with update 2000 and saved 1000 gives APP_UPDATED. Update
        // 2000 with saved 2000 gives NORMAL.
        val isNewInstall = appUpdateTime == appInstallTime && lastAppUpdateTime <= 0L
        val isAppUpdated = appUpdateTime > lastAppUpdateTime

        // NEW_INSTALL is checked first because a new install also satisfies appUpdateTime >
        // lastAppUpdateTime.
        return when {
            isNewInstall -> AppVersionState.NEW_INSTALL
            isAppUpdated -> AppVersionState.APP_UPDATED
            else -> AppVersionState.NORMAL
        }
    }

    companion object {
        private const val TAG = "DoSyntheticAllocation"
    }
}
