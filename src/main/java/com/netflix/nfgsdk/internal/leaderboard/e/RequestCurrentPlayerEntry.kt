/*
 * Fetches the current player's entry on one leaderboard and maps the response to a
 * LeaderboardEntryResult. fetchEntry runs the query through the user agent's GraphQL repository
 * and hands the nullable top-level object to toResult, which checks the top-level typename.
 * handleJsonExceptionTypeQueryResult then checks the typename of currentPlayerEntry, and
 * handleValidJsonExceptionTypeQueryResult builds the entry. Each level that cannot match returns a
 * status with no entry, so every response that gets through the query produces exactly one result.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.Platform
import com.netflix.nfgsdk.internal.graphql.data.b.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.b.NGPLeaderboard_EntryNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPLeaderboard_UnknownLeaderboardError

class RequestCurrentPlayerEntry(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    /**
     * Used only as the log tag for the failures reported below.
     */
    private val operationName = "nf_leaderboard_RequestCurrentPlayerEntry"

    suspend fun fetchEntry(): Leaderboards.LeaderboardEntryResult {
        // A new query object is made on each call, with leaderboardName as its only variable.
        val query = com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery(leaderboardName)
        // Exceptions thrown by this query call are outside the try in toResult and reach the
        // caller uncaught.
        val data =
            userAgent.getGraphQLRepository().query(query).dataAssertNoErrors
        // ngpLeaderboard may be null, which the nullable receiver of toResult accepts.
        return data.ngpLeaderboard.toResult()
    }

    /**
     * The receiver may be null. Its typename is then null, so the else branch returns
     * ERROR_UNKNOWN and logs "Unknown typename: null".
     */
    private fun com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard?.toResult(): Leaderboards.LeaderboardEntryResult {
        // Only ApolloException is mapped, to ERROR_INTERNAL; any other exception propagates.
        try {
            return when (val typename = this?.__typename) {
                // Typenames are compared with the exact enum constant names, so a renamed constant
                // stops matching and falls to ERROR_UNKNOWN.
                NGPLeaderboard.type.name -> handleJsonExceptionTypeQueryResult()
                // An unknown leaderboard stops here, without the nested entry being read.
                NGPLeaderboard_UnknownLeaderboardError.type.name -> Leaderboards.LeaderboardEntryResult(
                    null,
                    LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                )

                else -> {
                    Log.error(operationName, "Unknown typename: $typename")
                    Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        } catch (ex: ApolloException) {
            Log.error(operationName, "ApolloException ${ex.localizedMessage}")
            return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }

    /**
     * Receives the same nullable receiver as toResult, after its top-level typename has already
     * matched.
     */
    private fun com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard?.handleJsonExceptionTypeQueryResult(): Leaderboards.LeaderboardEntryResult {
        // This nested typename decides between a found entry and ERROR_ENTRY_NOT_FOUND.
        return when (val typename = this?.onNGPLeaderboard?.currentPlayerEntry?.__typename) {
            // Example: a matching nested typename goes on to build the entry, and
            // EntryNotFoundError gives ERROR_ENTRY_NOT_FOUND with no entry. A null
            // currentPlayerEntry gives a null typename, and so ERROR_UNKNOWN.
            Platform.JSONException.ParseError().name -> handleValidJsonExceptionTypeQueryResult()
            NGPLeaderboard_EntryNotFoundError.type.name -> Leaderboards.LeaderboardEntryResult(
                null,
                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
            )

            else -> {
                Log.error(
                    operationName,
                    "Unknown typename: $typename"
                )
                Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
            }
        }
    }

    private fun com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard?.handleValidJsonExceptionTypeQueryResult(): Leaderboards.LeaderboardEntryResult {
        // Re-reads the same chain as the typename check. The leaderboardEntry fragment is what
        // carries the position, rank, stat and player.
        val result = this?.onNGPLeaderboard?.currentPlayerEntry?.leaderboardEntry
        val status = LeaderboardStatus.OK
        // Both the receiver and the nested result must be non-null to report OK.
        return if (this != null && result != null) {
            // statValue goes through firstAsLong, which throws a plain Exception for a non-number.
            // That exception is not an ApolloException, so it passes through toResult's catch and
            // reaches fetchEntry's caller, where LeaderboardsManager maps it to ERROR_INTERNAL.
            Leaderboards.LeaderboardEntryResult(
                com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardEntryImpl(
                    result.position,
                    result.rank,
                    LeaderboardUtils.firstAsLong(result.statValue),
                    result.player.publicUser.id,
                    result.player.publicUser.publicIdentity?.handle?.fullHandle
                ),
                status
            )
        } else {
            // Unlike the unknown-typename branches, this path writes no log.
            Leaderboards.LeaderboardEntryResult(
                null,
                LeaderboardStatus.ERROR_UNKNOWN
            )
        }
    }
}
