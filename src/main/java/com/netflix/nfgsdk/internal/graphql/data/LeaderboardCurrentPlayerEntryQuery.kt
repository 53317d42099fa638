/*
 * Looks up one leaderboard by name and reads the current player's entry from it. Parsed results
 * nest as Data, NgpLeaderboard, OnNGPLeaderboard, CurrentPlayerEntry and then the shared
 * LeaderboardEntry fragment. The entry holds position, rank, statValue and player, and player is
 * itself expanded through the publicUser fragment. Variable writing and response parsing go to
 * adapters in package e.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnQuerType", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SENSELESS_COMPARISON")
/**
 * Look up a leaderboard to query the current player's entry details.
 */
data class LeaderboardCurrentPlayerEntryQuery(
  val leaderboardName: String
) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {
  override fun name(): String = "LeaderboardCurrentPlayerEntry"

  override fun id(): String = "492ded3b0a721d76dac886d48d6783959a68bb35d44fc26111f092d8cae65a4c"

  /**
   * Both fragment definitions are appended because leaderboardEntry spreads publicUser, so the
   * document is only complete with both. The inline "... on NGPLeaderboard" means the name and
   * entry are requested only when the returned type matches.
   */
  override fun document(): String = "query LeaderboardCurrentPlayerEntry(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardCurrentPlayerEntryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter comes from e.Request.ParseError, and obj() wraps it to read a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e.Request.ParseError.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      GameTextLocale.NoConnectionError.JSONException()
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.Leaderboard.selections)
        .build()
  }

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  /**
   * __typename is always requested, and onNGPLeaderboard is set only when the returned type is
   * NGPLeaderboard; otherwise it stays null.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * currentPlayerEntry is nullable, so callers must handle a leaderboard that yields no entry.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?
  )

  /**
   * leaderboardEntry carries the fragment's fields in their own type, so one LeaderboardEntry
   * model serves every query that spreads the fragment.
   */
  data class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry?
  )

  companion object
}
