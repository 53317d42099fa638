/*
 * Turns leaderboard GraphQL responses into LeaderboardEntriesResponse values, and exceptions into
 * statuses. The two resolve entry points take the top-level typename and a page of entries.
 * resolve guards the mapping with an ApolloException catch, parse branches on the typename, and
 * mapTimeout with mapEntries builds the page from pageInfo and the edges. LeaderboardsManager uses
 * statusFor on its own, and RequestCurrentPlayerEntry shares firstAsLong for converting stat
 * values.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.b.Platform
import com.netflix.nfgsdk.internal.graphql.data.b.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.b.NGPLeaderboard_UnknownLeaderboardError
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardEntriesResponse as LeaderboardSdkError
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardPageImpl as LeaderboardPageData
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardEntryImpl as LeaderboardEntryData

internal class LeaderboardUtils {
    /**
     * Maps a leaderboard response, keyed by its typename, to a status plus optional page data. An
     * ApolloException from parsing becomes ERROR_INTERNAL rather than being thrown.
     */
    companion object ErrorMapper {
        // Network failures are reported separately, anything else counts as internal
        fun statusFor(exception: Throwable): LeaderboardStatus {
            // Every exception is logged under this tag, including non-Apollo ones such as the
            // IllegalStateException from LeaderboardsManager. Example: an ApolloNetworkException
            // maps to ERROR_NETWORK, while an ApolloHttpException maps to ERROR_INTERNAL.
            Log.error("nf_leaderboard_utils", "ApolloException ${exception.localizedMessage}")
            return if (exception is ApolloNetworkException) LeaderboardStatus.ERROR_NETWORK else LeaderboardStatus.ERROR_INTERNAL
        }

        /**
         * Unwraps the player-centric entries before mapping. A null connectionError gives a null
         * page input, which mapTimeout turns into an empty OK page when the typename matches.
         */
        fun resolveNoConnection(typeName: String?, connectionError: LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries?): LeaderboardSdkError = resolve(typeName) { mapTimeout(connectionError?.leaderboardEntries) }
        /**
         * Follows the same path for paged queries, which hand over the LeaderboardEntries fragment
         * directly.
         */
        fun resolveTimeout(typeName: String?, timeoutError: LeaderboardEntries?): LeaderboardSdkError = resolve(typeName) { mapTimeout(timeoutError) }

        /**
         * Only ApolloException is caught here. Any other exception propagates to the caller,
         * including the plain Exception from firstAsLong.
         */
        private fun resolve(typeName: String?, mapper: () -> LeaderboardSdkError): LeaderboardSdkError {
            try {
                val result = parse(typeName, mapper)
                Log.debug("nf_leaderboard_utils", "result $result")
                return result
            } catch (exception: ApolloException) {
                Log.error("nf_leaderboard_utils", "ApolloException ${exception.localizedMessage}")
                return LeaderboardSdkError(LeaderboardStatus.ERROR_INTERNAL)
            }
        }

        /**
         * The mapper runs only when the first typename matches. A null or unmatched typename logs
         * and gives ERROR_UNKNOWN.
         */
        private fun parse(typeName: String?, mapper: () -> LeaderboardSdkError) : LeaderboardSdkError =
                when (typeName) {
                    NGPLeaderboard.type.name -> mapper.invoke()
                    NGPLeaderboard_UnknownLeaderboardError.type.name -> LeaderboardSdkError(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                    else -> {
                        Log.error("nf_leaderboard_utils", "Unknown typename: $typeName")
                        LeaderboardSdkError(LeaderboardStatus.ERROR_UNKNOWN)
                    }
                }

        /**
         * When data or its response is null, the first two fields are null and both flags are
         * false. The status stays OK with an empty entry list.
         */
        private fun mapTimeout(data: LeaderboardEntries?): LeaderboardSdkError {
            // Reads the nested pageInfo fragment. If page info is missing but edges are present,
            // the result still has entries, with null cursors and false flags.
            val response = data?.pageInfo?.pageInfo
            val info = LeaderboardPageData(
                    response?.startCursor,
                    response?.endCursor,
                    response?.hasNextPage ?: false,
                    response?.hasPreviousPage ?: false,
                    mapEntries(data?.edges)
            )

            return LeaderboardSdkError(LeaderboardStatus.OK, info)
        }

        private fun mapEntries(data: List<LeaderboardEntries.Edge>?)
                : List<LeaderboardEntry> {
            // A null list gives no entries rather than failing.
            if (data == null) {
                return emptyList()
            }
            val output = mutableListOf<LeaderboardEntry>()
            data.forEach { entry ->

                when (entry.node.__typename) {
                    // Edges whose node typename differs from this one are skipped without a log,
                    // so the output can be shorter than the edge list. Example: three edges, one
                    // of them of another type, give two entries.
                    Platform.JSONException.ParseError().name -> {
                        val info = entry.node.leaderboardEntry
                        // The rank must be numeric. Otherwise firstAsLong throws, and resolve does
                        // not catch it.
                        val rank = firstAsLong(info.statValue)

                        // The arguments are the position, the rank, the numeric stat value, the
                        // player id, and a handle that is null when there is no public identity or
                        // handle.
                        output.add(LeaderboardEntryData(
                                info.position,
                                info.rank,
                                rank,
                                info.player.publicUser.id,
                                info.player.publicUser.publicIdentity?.handle?.fullHandle
                        ))
                    }
                }
            }
            return output
        }

        /**
         * Only the first argument is read. For example, firstAsLong(3.9, "x") gives 3, because
         * toLong truncates. With no arguments, first() throws NoSuchElementException.
         */
        fun firstAsLong(vararg any: Any?): Long {
            // Example: firstAsLong("12") throws, because a String is not a Number even when its
            // text is numeric.
            val num = any.first()
            if (num is Number) {
                return num.toLong()
            }
            throw Exception("not a number")
        }
    }
}
