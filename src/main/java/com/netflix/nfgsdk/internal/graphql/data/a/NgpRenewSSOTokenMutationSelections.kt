/*
 * Builds the Apollo selection for renewSSOToken in one nested expression. The ssoToken variable
 * goes in as the argument, and the result is read by __typename as either SSOTokenRenewed, with a
 * non-null new ssoToken, or SSOTokenNotRenewed, with a nullable reason.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.CompactConsolidatedLoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.b.addItself
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Selections of NgpRenewSSOToken: the renewed token or the reason it was not renewed.
 */
object NgpRenewSSOTokenMutationSelections {
  /**
   * renewSSOToken itself is not wrapped in notNull, so the whole result may be null. The ssoToken
   * argument and the ssoToken result field share a name but are separate values, the first sent
   * and the second read back.
   */
  private val renewSSOToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "renewSSOToken", type = addItself.type)
      .arguments(listOf(CompiledArgument(name = "ssoToken", value = CompiledVariable("ssoToken"))))
      .selections(listOf(
        CompiledField.Builder(name = "__typename", type = canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledFragment.Builder(typeCondition = "SSOTokenRenewed", possibleTypes = listOf("SSOTokenRenewed"))
          .selections(listOf(CompiledField.Builder(name = "ssoToken", type = canSendEvent.JSONException.AuthFailureError().notNull()).build()))
          .build(),
        CompiledFragment.Builder(typeCondition = "SSOTokenNotRenewed", possibleTypes = listOf("SSOTokenNotRenewed"))
          .selections(listOf(CompiledField.Builder(name = "reason", type = CompactConsolidatedLoggingEnvelope.type).build()))
          .build()
      ))
      .build()
  )

  fun JSONException(): List<CompiledSelection> = renewSSOToken
}
