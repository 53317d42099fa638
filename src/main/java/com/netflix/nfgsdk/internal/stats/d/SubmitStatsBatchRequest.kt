/*
 * Sends a batch of stored stats as one SubmitStatsBatch mutation under the given profile guid and
 * turns the reply into one SubmitStatResult per stat. send blocks the calling thread with
 * runBlocking, logs the batch, and then maps each reply entry by its typename. An Apollo failure
 * instead becomes a StatsException whose status tells network, unavailable and internal failures
 * apart. Inputs and results are tied only by their position in statsList, which is why the input
 * list is built once in that order and a size mismatch fails every stat.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.a.a.c.b.JSONException as ActionType
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_ArchivedStatDefinitionError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueInput
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_UnknownStatDefinitionError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueSuccess
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.stats.StatMapper as StatResults
import com.netflix.nfgsdk.internal.stats.StatsException
import com.netflix.nfgsdk.internal.stats.db.Stat

import kotlinx.coroutines.runBlocking

/**
 * Submits a batch of stats in one GraphQL request and maps each per-stat answer back to its input
 * stat.
 */
class SubmitStatsBatchRequest(
    private val userAgent: UserAgent,
    private val statsList: List<Stat>,
    private val profileGuid: String?
) : StatsBatchRequest {

    /**
     * One entry per stat, in statsList order; the response is matched back to statsList by index,
     * so this order must be kept.
     */
    private val testAllocations = statsList.map { stat ->
        NGPStat_SubmitStatValueInput(stat.NetworkError(), stat.JSONException(), stat.ParseError())
    }
    /**
     * Built once at construction, so the same batch is sent on every send() call.
     */
    private val batch = SubmitStatsBatchMutation(testAllocations)

    fun JSONException(): SubmitStatsBatchMutation = batch

    /**
     * Blocks the caller until the mutation returns. A failure throws instead of returning
     * statuses, while a reply of the wrong shape returns ERROR_INTERNAL for every stat.
     */
    @Throws(StatsException::class, InterruptedException::class)
    override fun send(): List<Stats.SubmitStatResult> = runBlocking {
        Log.debug("nf_SubmitStatBatchRequest", "executing SubmitStatsBatchRequest")
        statsList.forEach {
            Log.debug("nf_SubmitStatBatchRequest", it.toString())
        }
        // Declared outside the try so the catch block can read GraphQL errors from a response that
        // arrived but failed.
        var operationResponse: ApolloResponse<SubmitStatsBatchMutation.Data>? = null

        try {
            // The mutation goes out with the NORMAL action type and the profile guid given at
            // construction, which may be null.
            operationResponse =
                userAgent.getGraphQLRepository().mutate(
                    batch,
                    ActionType.NORMAL,
                    profileGuid
                )
            // dataAssertNoErrors throws an ApolloException when the response has errors or no
            // data, which leads to the catch block below.
            operationResponse.dataAssertNoErrors.ngpStat_submitStatValues.toResults()
        } catch (e: ApolloException) {
            Log.error("nf_SubmitStatBatchRequest", "ApolloException ${e.localizedMessage}")
            // An "UNAVAILABLE" error type in the GraphQL response marks the service as unavailable
            val status = if (e is ApolloNetworkException) {
                StatsStatus.ERROR_NETWORK
            } else if (operationResponse?.errors?.firstOrNull { it.extensions?.get("errorType") == "UNAVAILABLE" } != null) {
                // Any error in the list qualifies, not only the first, when its errorType
                // extension equals UNAVAILABLE.
                StatsStatus.ERROR_UNAVAILABLE
            } else {
                StatsStatus.ERROR_INTERNAL
            }
            // Every Apollo failure becomes a StatsException carrying the status chosen above;
            // other exceptions pass through unchanged.
            throw StatsException(status, "SubmitStatsBatchRequest threw an exception", e)
        }
    }

    private fun List<SubmitStatsBatchMutation.Data.NgpStat_submitStatValue>?.toResults(): List<Stats.SubmitStatResult> {
        // Results pair with inputs by position, so a null or wrong-sized list fails the whole
        // batch with ERROR_INTERNAL instead of mismatching stats.
        if (this == null || this.size != statsList.size) {
            Log.error(
                "nf_SubmitStatBatchRequest",
                "Result list size ${this?.size} does not match input list size ${statsList.size}"
            )
            // For example, three stats answered by two results give three ERROR_INTERNAL results
            // rather than pairing two of them.
            return StatResults.submitAll(StatsStatus.ERROR_INTERNAL, statsList)
        }
        return ArrayList<Stats.SubmitStatResult>().apply {
            for (i in 0 until statsList.size) {
                // Position i of the reply answers statsList[i], and the original Stat is turned
                // back into a stat item for each result.
                val batchResult = this@toResults[i]
                val typeName = batchResult.__typename
                val statResult =
                    if (typeName == NGPStat_SubmitStatValueSuccess.type.name) {
                        // The aggregated name and value come from the server, not from the
                        // submitted stat, and a value of 7.9 is narrowed to 7. A missing success
                        // branch throws a NullPointerException, which escapes send because only
                        // ApolloException is caught.
                        val aggregatedResult = batchResult.statOutcome.onNGPStat_SubmitStatValueSuccess
                        val aggStat = AggregatedStat(
                            aggregatedResult?.statDefinitionName!!,
                            (aggregatedResult?.aggregatedStatValue as Number).toLong()
                        )
                        StatResults.submitResult(
                            StatsStatus.OK,
                            StatResults.toStatItem(statsList[i]),
                            aggStat
                        )
                    } else if (typeName == NGPStat_UnknownStatDefinitionError.type.name) {
                        // Unknown and archived stat definitions fail only their own stat, and the
                        // rest of the batch keeps its own results.
                        StatResults.submitResult(
                            StatsStatus.ERROR_UNKNOWN_STAT,
                            StatResults.toStatItem(statsList[i])
                        )
                    } else if (typeName == NGPStat_ArchivedStatDefinitionError.type.name) {
                        StatResults.submitResult(
                            StatsStatus.ERROR_ARCHIVED_STAT,
                            StatResults.toStatItem(statsList[i])
                        )
                    } else {
                        Log.error(
                            "nf_SubmitStatBatchRequest",
                            "Unknown typename: ${batchResult.__typename}"
                        )
                        // An unrecognized typename is logged and gives ERROR_UNKNOWN for that stat
                        // alone.
                        StatResults.submitResult(StatsStatus.ERROR_UNKNOWN, StatResults.toStatItem(statsList[i]))
                    }
                add(statResult)
            }
        }
    }
}
