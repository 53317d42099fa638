/*
 * Defines a GraphQL mutation that registers an Android device's push token for push consent and
 * reports per-item success flags. The document fixes osType to ANDROID, so only the token and app
 * version travel as variables, written by RegisterPushConsentVariablesAdapter. The reply is parsed
 * by RegisterPushConsentResponseAdapter into Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.NgpRegisterPushConsentMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.e.RegisterPushConsentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.RegisterPushConsentVariablesAdapter

data class NgpRegisterPushConsentMutation(val pushDeviceToken: String, val appVersion: String) : Mutation<NgpRegisterPushConsentMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { RegisterPushConsentVariablesAdapter.toJson(writer, customScalarAdapters, this) }
  override fun adapter(): Adapter<Data> = RegisterPushConsentResponseAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.Types.Mutation.type()).selections(NgpRegisterPushConsentMutationSelections.registerPushConsent).build()
  /**
   * $appVersion fills both appVersion and uiVersion, so the two always carry the same value.
   */
  override fun document(): String = "mutation NgpRegisterPushConsent(\$pushDeviceToken: String!, \$appVersion: String!) { registerPushConsent(register: { pushDeviceInfo: { deviceToken: \$pushDeviceToken osType: ANDROID appVersion: \$appVersion uiVersion: \$appVersion }  } ) { infos { success } } }"
  override fun name(): String = "NgpRegisterPushConsent"
  override fun id(): String = "0c7f529f40e281cb59b138ae6767e5f1c621470a2f6ede086fa39a7a74f824e9"
  /**
   * registerPushConsent is non-null while infos and each success may be null, so callers must
   * handle a missing list and unknown outcomes.
   */
  data class Data(val registerPushConsent: RegisterPushConsent) : Mutation.Data
  data class RegisterPushConsent(val infos: List<Info>?)
  data class Info(val success: Boolean?)
  companion object
}
