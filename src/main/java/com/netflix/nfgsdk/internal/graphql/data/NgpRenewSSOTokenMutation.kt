/*
 * Wraps the renewSSOToken GraphQL mutation as an Apollo Mutation that sends an SSO token and reads
 * back either a renewed token or a reason for not renewing it. Apollo takes id(), name() and
 * document() from the companion constants, writes the variables through serializeVariables, and
 * parses the reply into Data with the adapter that adapter() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.NgpRenewSSOTokenMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.b.CompactConsolidatedLoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.NgpRenewSSOTokenMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.NgpRenewSSOTokenMutation_VariablesAdapter

public class NgpRenewSSOTokenMutation(
  public val ssoToken: String
) : Mutation<NgpRenewSSOTokenMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = getSession.ParseError.NoConnectionError()
  ).selections(
    selections = NgpRenewSSOTokenMutationSelections.JSONException()
  ).build()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this instance's ssoToken as the non-null String! $ssoToken variable that the document
    // declares; nothing here checks its content, so an empty string is still sent.
    NgpRenewSSOTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = NgpRenewSSOTokenMutation_ResponseAdapter.ParseError.JSONException.obj() 

  /**
   * The document selects ssoToken only on SSOTokenRenewed and reason only on SSOTokenNotRenewed,
   * so __typename tells which of the two branch fields to read.
   */
  public data class RenewSSOToken(
    public val __typename: String,
    public val onSSOTokenRenewed: OnSSOTokenRenewed?,
    public val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?
  )

  public data class OnSSOTokenRenewed(
    public val ssoToken: String
  )

  public data class OnSSOTokenNotRenewed(
    public val reason: CompactConsolidatedLoggingEnvelope?
  )

  /**
   * renewSSOToken is nullable, so callers must handle a Data that carries no result.
   */
  public data class Data(
    public val renewSSOToken: RenewSSOToken?
  ) : Mutation.Data

  public companion object {
    /**
     * This is the full query text that document() returns; its selection set must match the fields
     * of RenewSSOToken and its two branch classes, which the response adapter fills.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation NgpRenewSSOToken(\$ssoToken: String!) { renewSSOToken(ssoToken: \$ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"

    public const val OPERATION_ID: String =
        "69646c0461edceb9e4f7976a14162120e12ec601daec7c37a1980b37f8c76b53"

    public const val OPERATION_NAME: String = "NgpRenewSSOToken"
  }
}
