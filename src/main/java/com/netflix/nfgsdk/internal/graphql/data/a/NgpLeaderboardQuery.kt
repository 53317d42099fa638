/*
 * Builds the compiled selection tree for an ngpLeaderboard query field that takes the
 * leaderboardName variable and reads __typename. For NGPLeaderboard results it also reads name and
 * totalPlayerEntries. The three lists nest bottom-up and initialize in declaration order, so each
 * must come after the list it embeds. The outer field and argument match NgpLeaderboardEntries,
 * but there is no pagination.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object NgpLeaderboardQuery {

  /**
   * name is wrapped in notNull() and totalPlayerEntries is not, so only totalPlayerEntries may
   * come back null.
   */
  private val leaderboardFields: List<CompiledSelection> = listOf(
    com.apollographql.apollo3.api.CompiledField.Builder("name", com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull())
        .build(),
      com.apollographql.apollo3.api.CompiledField.Builder("totalPlayerEntries", com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError())
        .build()
  )

  private val leaderboardSelections: List<CompiledSelection> = listOf(
    com.apollographql.apollo3.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull())
        .build(),
      com.apollographql.apollo3.api.CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard",
          possibleTypes = listOf("NGPLeaderboard")
        )
      .selections(leaderboardFields)
        .build()
  )

  private val ngpLeaderboardField: List<CompiledSelection> = listOf(
    com.apollographql.apollo3.api.CompiledField.Builder("ngpLeaderboard", com.netflix.nfgsdk.internal.graphql.data.b.getLoggingSource.ParseError.ParseError())
      .arguments(listOf(
        com.apollographql.apollo3.api.CompiledArgument("leaderboardName", com.apollographql.apollo3.api.CompiledVariable("leaderboardName")))
      )
      .selections(leaderboardSelections)
      .build()
  )

  @JvmStatic
  public fun ngpLeaderboard(): List<CompiledSelection> = ngpLeaderboardField
}
