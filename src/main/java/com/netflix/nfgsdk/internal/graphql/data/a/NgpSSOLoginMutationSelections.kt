/*
 * Describes the ngpSSOLogin mutation for Apollo. The ssoToken variable goes in, and the result is
 * read as either a success carrying an account or a failure carrying a cause and an optional
 * localized message. Lists are declared innermost first, because object properties initialize in
 * order and each list is read when its parent is built. The success path reuses the shared
 * ProfileOwner fragment selections for Account. The failure path passes the locale variable to the
 * value field, so the operation must declare both ssoToken and locale.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.CLContext
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSSOLoginFailureCause

/**
 * Compiled selection set of the ngpSSOLogin mutation.
 */
object NgpSSOLoginMutationSelections {
  /**
   * __typename is selected so the parser can tell whether the Account fragment applies. The
   * fragment's own fields come from the shared fragment selection list.
   */
  private val __accountFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.ProfileOwner.selections).build()
  )

  /**
   * account is declared non-null here, unlike the nullable account in the account query.
   */
  private val __accountFieldList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = com.netflix.nfgsdk.internal.graphql.data.b.NoConnectionError.JSONException.NoConnectionError().notNull()
    ).selections(__accountFragmentSelections).build()
  )

  /**
   * The locale variable is passed to value, so the string returned depends on the caller's locale.
   */
  private val __localeValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = canSendEvent.JSONException.AuthFailureError()
    ).arguments(listOf(
      CompiledArgument(
        name = "locale",
        value = CompiledVariable("locale")
      )
    )
    ).build()
  )

  /**
   * cause is non-null on a failure, while localizedString may be null.
   */
  private val __localizedStringSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cause",
      type = NGPSSOLoginFailureCause.AuthFailureError.NoConnectionError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = com.netflix.nfgsdk.internal.graphql.data.b.init.NoConnectionError.NetworkError()
    ).selections(__localeValueSelections).build()
  )

  /**
   * __typename is non-null and selected first. Each fragment names a single possible type, so a
   * given result matches at most one of NGPSSOLoginSuccess and NGPSSOLoginFailure, and a result of
   * any other type matches neither.
   */
  private val __ssoLoginSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginSuccess",
      possibleTypes = listOf("NGPSSOLoginSuccess")
    ).selections(__accountFieldList).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginFailure",
      possibleTypes = listOf("NGPSSOLoginFailure")
    ).selections(__localizedStringSelections).build()
  )

  /**
   * Success and failure arrive as separate types, told apart by __typename. Java callers reach
   * this list through AuthFailureError().
   */
  @JvmStatic
  @get:JvmName("AuthFailureError")
  val ngpSSOLogin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSSOLogin",
      type = CLContext.ParseError.NoConnectionError()
    ).arguments(listOf(
      CompiledArgument(
        name = "ssoToken",
        value = CompiledVariable("ssoToken")
      )
    )
    ).selections(__ssoLoginSelections).build()
  )
}
