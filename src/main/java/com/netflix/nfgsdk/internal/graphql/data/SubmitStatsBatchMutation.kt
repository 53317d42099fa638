/*
 * Sends a batch of stat values to the server in one GraphQL mutation and parses one outcome for
 * each returned entry. The statsArray property is the only variable, and serializeVariables passes
 * this object to the variables adapter, which writes the list as JSON. DOCUMENT holds both the
 * mutation and the statOutcome fragment that it spreads, so the fragment definition travels with
 * the operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueInput
import com.netflix.nfgsdk.internal.graphql.data.e.SubmitStatsBatchMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.SubmitStatsBatchMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome

import java.io.IOException

data class SubmitStatsBatchMutation(
  val statsArray: List<NGPStat_SubmitStatValueInput>
) : Mutation<SubmitStatsBatchMutation.Data> {
  data class Data(
    val ngpStat_submitStatValues: List<@JvmSuppressWildcards NgpStat_submitStatValue>
  ) : Mutation.Data {
    /**
     * Each result carries __typename plus the fragment data. In DOCUMENT the fragment tells a
     * success apart from the error cases: a success returns statDefinitionName, statValue and
     * aggregatedStatValue, while unknown and archived stat definition errors return only their
     * type name.
     */
    data class NgpStat_submitStatValue(
      val __typename: String,
      val statOutcome: StatOutcome
    )
  }

  override fun adapter(): Adapter<Data> = SubmitStatsBatchMutation_ResponseAdapter.JSONException.JSONException.obj()

  override fun document(): String = DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError()
  )
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.StatSubmitSelections.statSubmitSelections())
      .build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    SubmitStatsBatchMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    val DOCUMENT: String =
        "mutation SubmitStatsBatch(${'$'}statsArray: [NGPStat_SubmitStatValueInput!]!) { ngpStat_submitStatValues(data: ${'$'}statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueOutcome { __typename ... on NGPStat_SubmitStatValueSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"

    val OPERATION_ID: String = "93116d81a5c02680b1549c01a7221144c0f03d9df7a07ee01301b271b8dbb3ae"

    val OPERATION_NAME: String = "SubmitStatsBatch"

  }
}
