/*
 * Defines a GraphQL mutation that takes no variables and asks the server for one string field,
 * createSSOToken. It gives Apollo what it needs to send the request and read the reply. The
 * companion constants back id(), document() and name(). adapter() supplies the parser that turns
 * the response JSON into Data. rootField() supplies the compiled selection tree under the data
 * root.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpCreateSSOTokenMutation() : Mutation<NgpCreateSSOTokenMutation.Data> {
  /**
   * Its single non-null property mirrors the one field selected in DOCUMENT.
   */
  data class Data(
    val createSSOToken: String
  ) : Mutation.Data

  companion object {
    val DOCUMENT: String =
        "mutation NgpCreateSSOToken { createSSOToken }"

    val OPERATION_ID: String = "e8e597a723e2acffa863bf0ae9745aea61ab55b1bcdba8642d643feb95429552"

    val OPERATION_NAME: String = "NgpCreateSSOToken"

  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  // This operation takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.e.NgpCreateSSOTokenMutation_ResponseAdapter.NetworkError.AuthFailureError.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError()
  )
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.NgpCreateSSOTokenMutationSelections.NetworkError())
      .build()
}
