/*
 * Describes a GraphQL mutation that sends two optional tokens and decodes a nested, type-dependent
 * answer about access. Apollo forms the request from document(), name() and id(), writes the
 * tokens through the variables adapter in package e, and turns the response into Data with the
 * adapter from adapter(), guided by the selection tree from rootField(). The result nests in two
 * levels. ngpCheckAccess is either an access grant or a denial with an action. A grant's limits
 * are either plain limits carrying an ngpToken or an exceeded error with a reason.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.resetSequence
import java.io.IOException

/**
 * Both tokens may be null because the document declares them as optional String. As a data class,
 * equality covers both tokens.
 */
data class NgpCheckAccessMutation(
  val ngpToken: kotlin.String?,
  val gamerAccessToken: kotlin.String?
) : Mutation<NgpCheckAccessMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This instance is passed whole to the variables adapter. The variables it writes must match
    // the $ngpToken and $gamerAccessToken names in OPERATION_DOCUMENT, so renaming a property
    // means changing the adapter too.
    com.netflix.nfgsdk.internal.graphql.data.e.NgpCheckAccessMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response's data object and fills the nested
   * classes below.
   */
  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e.NgpCheckAccessMutation_ResponseAdapter.Data.obj()

  /**
   * The compiled selections must list the same fields as OPERATION_DOCUMENT, because Apollo walks
   * this tree over the response, for example when normalizing it into a cache.
   */
  override fun rootField(): CompiledField =
          CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.b.getSession.NoConnectionError()
  ).selections(com.netflix.nfgsdk.internal.graphql.data.a.NgpCheckAccessMutationSelections.checkAccess).build()

  /**
   * ngpCheckAccess is nullable, so callers must handle a missing result before they read
   * __typename or either branch.
   */
  data class Data(
    val ngpCheckAccess: NgpCheckAccess?
  ) : Mutation.Data

  /**
   * Each inline fragment maps to its own nullable field, filled only when __typename matches that
   * fragment's type.
   */
  data class NgpCheckAccess(
    val __typename: kotlin.String,
    val onNGPAccess: OnNGPAccess?,
    val onNGPAccessDeniedError: OnNGPAccessDeniedError?
  )

  /**
   * limits is always present in an access grant, while renewedAccessToken is null whenever the
   * response carries no renewed token.
   */
  data class OnNGPAccess(
    val renewedAccessToken: RenewedAccessToken?,
    val limits: Limits
  )

  /**
   * token is non-null, so a renewed token object always holds a string.
   */
  data class RenewedAccessToken(
    val token: kotlin.String
  )

  /**
   * Like NgpCheckAccess, __typename decides whether onNGPLimits or onNGPLimitsExceededError
   * carries data.
   */
  data class Limits(
    val __typename: kotlin.String,
    val onNGPLimits: OnNGPLimits?,
    val onNGPLimitsExceededError: OnNGPLimitsExceededError?
  )

  /**
   * ngpToken is non-null here, unlike the nullable ngpToken that the mutation itself takes.
   */
  data class OnNGPLimits(
    val ngpToken: kotlin.String
  )

  /**
   * Both fields are nullable, so an exceeded-limits result can arrive with no reason and no
   * localized text.
   */
  data class OnNGPLimitsExceededError(
    val reason: resetSequence?,
    val localizedString: LocalizedString?
  )

  data class LocalizedString(
    val `value`: kotlin.String?
  )

  /**
   * action is required and localizedString is optional, so a denial always names an action even
   * when it carries no text.
   */
  data class OnNGPAccessDeniedError(
    val action: com.netflix.nfgsdk.internal.graphql.data.b.NGPAccessDeniedErrorAction,
    val localizedString: LocalizedString1?
  )

  /**
   * Same shape as LocalizedString but a separate type, selected under NGPAccessDeniedError.
   */
  data class LocalizedString1(
    val `value`: kotlin.String?
  )

  companion object {
    /**
     * This fixed id identifies the operation and must stay tied to OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: kotlin.String = "e541b1fccfab09f1c7923e1aeb13a915f42c11e9718268710d1f53013b28387b"

    /**
     * The $ngpToken variable is passed as the ngpPlayToken argument. Renaming a variable means
     * changing this text and the variable serializer together.
     */
    val OPERATION_DOCUMENT: kotlin.String =
        "mutation NgpCheckAccess(${"$"}ngpToken: String, ${"$"}gamerAccessToken: String) { ngpCheckAccess(ngpPlayToken: ${"$"}ngpToken, gamerAccessToken: ${"$"}gamerAccessToken) { __typename ... on NGPAccess { renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } } } }"

    /**
     * This value must equal the operation name that follows "mutation" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: kotlin.String = "NgpCheckAccess"
  }
}
