/*
 * Describes, as a static Apollo selection tree, what the account query reads: a top-level
 * "account" field whose sub-selections are a non-null __typename plus the ProfileOwner selections
 * applied only to objects typed "Account".
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Compiled selection set of the account query.
 */
object RefreshAccountQuerySelections {
  /**
   * Must stay above account, because object properties initialize in textual order and account
   * reads this list while being built.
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
   * Java callers reach this list through a static getter named AuthFailureError.
   */
  @JvmStatic
  @get:JvmName("AuthFailureError")
  val account: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = com.netflix.nfgsdk.internal.graphql.data.b.NoConnectionError.JSONException.NoConnectionError()
    ).selections(__accountFragmentSelections).build()
  )
}
