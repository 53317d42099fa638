/*
 * Apollo descriptor for the GraphQL union NGPLeaderboard_EntriesOutcome, returned by
 * JSONException().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class `NetflixAppPlatform$NetflixAppPlatformImpl` {
  companion object NetworkError {
    fun JSONException() = leaderboardEntriesOutcomeType
    /**
     * Members come from getPlatform.AuthFailureError.ParseError() and
     * NGPLeaderboard_EntryNotFoundError.type, read once when this companion initializes.
     */
    val leaderboardEntriesOutcomeType: UnionType = UnionType("NGPLeaderboard_EntriesOutcome",
        getPlatform.AuthFailureError.ParseError(),
        NGPLeaderboard_EntryNotFoundError.type
    )
  }
}
