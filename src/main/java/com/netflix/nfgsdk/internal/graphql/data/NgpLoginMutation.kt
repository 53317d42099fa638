/*
 * Defines a GraphQL login mutation for the Apollo runtime, which sends credentials and an optional
 * recaptcha result and reads back either the logged-in account with its profiles or a failure
 * cause. Apollo first calls serializeVariables to write the three variables through
 * LoginVariablesAdapter, then sends document() or id(). It then parses the reply with adapter()
 * into Data. rootField() gives the same selection tree as a compiled structure taken from
 * NgpLoginMutationSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.NgpLoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.b.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.e.LoginResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.LoginVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/**
 * avatarDimension is never passed to ngpLogin itself, but the profileFields fragment reads it for
 * the avatar field, so it must still be declared and sent. recaptchaResult is the only nullable
 * argument, matching the only variable without "!" in the document.
 */
data class NgpLoginMutation(val credentials: LoginCredentials, val recaptchaResult: AcquisitionRecaptchaResult?, val avatarDimension: ProfileAvatarDimension) : Mutation<NgpLoginMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { LoginVariablesAdapter.toJson(writer, customScalarAdapters, this) }
  override fun adapter(): Adapter<Data> = LoginResponseAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.Types.Mutation.type()).selections(NgpLoginMutationSelections.selections()).build()
  /**
   * The accountFields fragment spreads profileFields, so both fragment definitions must appear in
   * this string. Any field added or removed here has to be mirrored in the Data classes,
   * LoginResponseAdapter and the selections.
   */
  override fun document(): String = "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: AcquisitionRecaptchaResult, \$avatarDimension: ProfileAvatarDimension!) { ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause __typename } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"
  override fun name(): String = "NgpLogin"
  override fun id(): String = "a5a976c25fc584f17cc9ef9a4a6aee0558bcc4ede045766a3789b31332db7a33"
  data class Data(val ngpLogin: NgpLogin?) : Mutation.Data
  /**
   * __typename says which inline fragment applied. onLoginSuccess can only be filled for
   * LoginSuccess and onLoginFailure only for LoginFailure. Any other type leaves both null.
   */
  data class NgpLogin(val __typename: String, val onLoginSuccess: OnLoginSuccess?, val onLoginFailure: OnLoginFailure?)
  data class OnLoginSuccess(val account: Account)
  data class Account(val __typename: String, val accountFields: AccountFields)
  data class OnLoginFailure(val cause: LoginFailureCause, val __typename: String)
  companion object
}
