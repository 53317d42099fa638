/*
 * Defines a GraphQL mutation that sends one SyntheticAllocationPayload as $appData and gets back a
 * list of test assignments, each a testId and a cell. The Apollo runtime calls serializeVariables
 * to write the request variables and adapter() to parse the response into Data and
 * AllocateSyntheticTest. Both tasks go to generated adapters in package e.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.SyntheticAllocationPayload

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnQuerType", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SENSELESS_COMPARISON")
/**
 * appData is the only variable, and the document declares it non-null
 * (SyntheticAllocationPayload!).
 */
data class AllocateSyntheticTestsMutation(
  val appData: SyntheticAllocationPayload
) : Mutation<AllocateSyntheticTestsMutation.Data> {
  override fun name(): String = "AllocateSyntheticTests"

  override fun id(): String =
      "ed94fb2a43d728cd0a2b463bf28e584825fa2c55d4aa4a619489edf283f45ffb"

  /**
   * The selection set asks for exactly testId and cell, the two fields of AllocateSyntheticTest.
   */
  override fun document(): String = "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this to the generated adapter, which reads appData from it and writes it under the
    // variable name.
    com.netflix.nfgsdk.internal.graphql.data.e.AllocateSyntheticTestsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e.AllocateSyntheticTestsMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the root "data" field, with selections from a.SyntheticTests.selections, for runtime
   * code that walks the response by field.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError()
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.SyntheticTests.selections)
        .build()
  }

  /**
   * The list is nullable, so callers must handle a null result as well as an empty list.
   */
  data class Data(
    val allocateSyntheticTests: List<AllocateSyntheticTest>?
  ) : Mutation.Data

  data class AllocateSyntheticTest(
    val testId: Int,
    val cell: Int
  )

  companion object
}
