/*
 * Holds the one-field Apollo selection for createSSOToken, a non-null string that takes no
 * arguments; NetworkError() returns the same prebuilt list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Selections of NgpCreateSSOToken: the createSSOToken string alone.
 */
object NgpCreateSSOTokenMutationSelections {
  private val createSSOToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "createSSOToken", type = canSendEvent.JSONException.AuthFailureError().notNull()).build()
  )

  fun NetworkError(): List<CompiledSelection> = createSSOToken
}
