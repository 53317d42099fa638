/*
 * Describes a GraphQL mutation that asks the server to create an auto-login token for a given
 * scope and returns that token as one string. tokenScope is the only input, and serializeVariables
 * hands this instance to the variables adapter, which writes it out. The response adapter parses
 * the reply into Data, and rootField() supplies the selections used when caching the result.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.AutoLoginToken as CreateAutoLoginTokenMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.b.TokenScope
import com.netflix.nfgsdk.internal.graphql.data.b.getSession as RootMutation
import com.netflix.nfgsdk.internal.graphql.data.e.CreateAutoLoginTokenMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.CreateAutoLoginTokenMutation_VariablesAdapter

data class CreateAutoLoginTokenMutation(
  val tokenScope: TokenScope
) : Mutation<CreateAutoLoginTokenMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads tokenScope from this instance. The document declares it
    // TokenScope!, so a value must always be sent.
    CreateAutoLoginTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateAutoLoginTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    RootMutation.ParseError.NoConnectionError()
  ).selections(CreateAutoLoginTokenMutationSelections.selections).build()

  /**
   * Holds the token exactly as the server returns it under createAutoLoginToken; the type does not
   * allow it to be null.
   */
  data class Data(
    val createAutoLoginToken: String
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "e3b8bc1c57161b2e18b482ee1ab41d0d8241f689171bb9f0ba59bf8521291fda"

    /**
     * The dollar signs are escaped so Kotlin keeps $tokenScope as literal text instead of treating
     * it as a string template.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation createAutoLoginToken(\$tokenScope: TokenScope!) { createAutoLoginToken(scope: \$tokenScope) }"

    const val OPERATION_NAME: String = "createAutoLoginToken"
  }
}
