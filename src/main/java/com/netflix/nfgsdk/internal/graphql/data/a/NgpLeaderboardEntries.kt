/*
 * Builds, once when the object is first used, the Apollo compiled selection tree for the
 * ngpLeaderboard query field. The field takes leaderboardName and, for an NGPLeaderboard result,
 * reads name plus a paginated moreEntries connection. The four private lists nest bottom-up:
 * connectionSelections sits inside entriesFields, which sits inside fragmentSelections, which sits
 * inside ngpLeaderboardField. Object properties initialize in declaration order, so each list must
 * stay below the one it embeds. ngpLeaderboard() hands out the outermost list, and
 * leaderboardName, before and last are filled from the operation's variables at execution.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object NgpLeaderboardEntries {

  /**
   * Always selects __typename; the fields from LeaderboardConnection.connection() apply only when
   * the runtime type is NGPLeaderboard_EntriesConnection.
   */
  private val connectionSelections: List<CompiledSelection> = listOf(
    com.apollographql.apollo3.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull())
        .build(),
      com.apollographql.apollo3.api.CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_EntriesConnection",
          possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
        )
      .selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.c.LeaderboardConnection.connection()
      )
        .build()
  )

  /**
   * moreEntries takes before and last from same-named variables, so backward paging depends
   * entirely on the values the caller supplies.
   */
  private val entriesFields: List<CompiledSelection> = listOf(
    com.apollographql.apollo3.api.CompiledField.Builder("name", com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull())
        .build(),
      com.apollographql.apollo3.api.CompiledField.Builder("moreEntries", com.netflix.nfgsdk.internal.graphql.data.b.getPlatform.AuthFailureError.ParseError())
      .arguments(listOf(
        com.apollographql.apollo3.api.CompiledArgument("before", com.apollographql.apollo3.api.CompiledVariable("before")), 
        com.apollographql.apollo3.api.CompiledArgument("last", com.apollographql.apollo3.api.CompiledVariable("last")))
      )
      .selections(connectionSelections)
          .build()
  )

  private val fragmentSelections: List<CompiledSelection> = listOf(
    com.apollographql.apollo3.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull())
        .build(),
      com.apollographql.apollo3.api.CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard",
          possibleTypes = listOf("NGPLeaderboard")
        )
      .selections(entriesFields)
        .build()
  )

  private val ngpLeaderboardField: List<CompiledSelection> = listOf(
    com.apollographql.apollo3.api.CompiledField.Builder("ngpLeaderboard", com.netflix.nfgsdk.internal.graphql.data.b.getLoggingSource.ParseError.ParseError())
      .arguments(listOf(
        com.apollographql.apollo3.api.CompiledArgument("leaderboardName", com.apollographql.apollo3.api.CompiledVariable("leaderboardName")))
      )
      .selections(fragmentSelections)
      .build()
  )

  @JvmStatic
  public fun ngpLeaderboard(): List<CompiledSelection> = ngpLeaderboardField
}
