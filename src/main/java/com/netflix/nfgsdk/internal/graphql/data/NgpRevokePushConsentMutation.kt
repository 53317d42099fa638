/*
 * Builds a GraphQL mutation that revokes push consent for one device token. The operating system
 * is fixed to ANDROID inside the document text, so it is not passed as a variable. The
 * pushDeviceToken property is the only variable, and serializeVariables hands this whole object to
 * the variables adapter to write it as JSON. The response adapter parses the reply into Data,
 * which holds a nested list of success flags, one for each entry.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.e.NgpRevokePushConsentMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.NgpRevokePushConsentMutation_ResponseAdapter

import java.io.IOException

data class NgpRevokePushConsentMutation(
  val pushDeviceToken: String
) : Mutation<NgpRevokePushConsentMutation.Data> {
  data class Data(
    val revokePushConsent: RevokePushConsent
  ) : Mutation.Data {
    /**
     * The infos list, each entry in it and each success flag can all be null, so callers must
     * check all three levels before they read a result.
     */
    data class RevokePushConsent(
      val infos: List<@JvmSuppressWildcards Info?>?
    ) {
      data class Info(
        val success: Boolean?
      )
    }
  }

  companion object {
    /**
     * ${'$'} is a Kotlin escape that puts a literal dollar sign in the string, so the text holds
     * $pushDeviceToken as a GraphQL variable reference rather than a Kotlin template.
     */
    val DOCUMENT: String =
        "mutation NgpRevokePushConsent(${'$'}pushDeviceToken: String!) { revokePushConsent(revoke: { token: ${'$'}pushDeviceToken osType: ANDROID } ) { infos { success } } }"

    val OPERATION_ID: String = "5d6801c82ae558fea831281b8f8641126f86c81ed5cc765b3dcd1b794cd671e8"

    val OPERATION_NAME: String = "NgpRevokePushConsent"

  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    NgpRevokePushConsentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = NgpRevokePushConsentMutation_ResponseAdapter.NoConnectionError.AuthFailureError.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError()
  )
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.PushConsentSelections.revokePushConsentSelections())
      .build()
}
