/*
 * requestLeaderboardInfo runs a LeaderboardInfoQuery for the name through the user agent's GraphQL
 * repository and passes the nullable top-level object to toInfoResult. toInfoResult reads the
 * typename and the total player count first, then branches. A matching leaderboard with a count
 * yields its name and count with OK, a missing count or an unmatched typename yields
 * ERROR_UNKNOWN, and the unknown-leaderboard typename yields ERROR_UNKNOWN_LEADERBOARD.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.b.NGPLeaderboard_UnknownLeaderboardError
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardInfoImpl as LeaderboardInfoData

/**
 * Fetches the info for one named leaderboard and turns the response into a result with a status.
 */
internal class RequestLeaderboardInfo(private val leaderboardName: String, private val userAgent: UserAgent) {
    /**
     * Log tag for the unknown-typename and ApolloException messages.
     */
    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    suspend fun requestLeaderboardInfo(): Leaderboards.LeaderboardInfoResult {
        val query = LeaderboardInfoQuery(leaderboardName)
        val request = userAgent.getGraphQLRepository().query(query)
        // dataAssertNoErrors runs outside the try in toInfoResult. Any ApolloException it raises
        // reaches the caller instead of becoming ERROR_INTERNAL.
        return request.dataAssertNoErrors.ngpLeaderboard.toInfoResult()
    }

    /**
     * A null receiver gives a null typename, which falls to ERROR_UNKNOWN.
     */
    private fun LeaderboardInfoQuery.NgpLeaderboard?.toInfoResult(): Leaderboards.LeaderboardInfoResult {
        val response = this?.__typename
        // Both reads happen before the try, so these two property reads are outside the
        // ApolloException catch.
        val data = this?.onNGPLeaderboard?.totalPlayerEntries

        try {
            when (response) {
                NGPLeaderboard.type.name -> {
                    // A non-null data here means the receiver and its AuthFailureError() were
                    // non-null when data was read, which the !! below rely on.
                    if (data == null) {
                        return Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                    }
                    // Example: with the name "weekly" and totalPlayerEntries 120, the result
                    // carries those two values and status OK.
                    return Leaderboards.LeaderboardInfoResult(
                            LeaderboardInfoData(
                                    this!!.onNGPLeaderboard!!.name,
                                    this.onNGPLeaderboard!!.totalPlayerEntries!!),
                            LeaderboardStatus.OK)
                }

                // An unknown leaderboard gets its own status, with no info.
                NGPLeaderboard_UnknownLeaderboardError.type.name -> {
                    return Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                }
                else -> {
                    // The message shows the raw typename, or null when the response had no
                    // top-level object.
                    Log.error(tag, "Unknown typename: $response")
                    return Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        } catch (exception: ApolloException) {
            Log.error(tag, "ApolloException ${exception.localizedMessage}")
            return Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
