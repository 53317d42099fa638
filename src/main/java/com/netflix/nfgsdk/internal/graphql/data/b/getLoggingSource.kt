/*
 * Defines the NGPLeaderboardOutcome union over NGPLeaderboard.type and
 * NGPLeaderboard_UnknownLeaderboardError.type, and the companion's ParseError() function returns
 * that union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * The result of ngpLeaderboard: the leaderboard or an error.
 */
class getLoggingSource {
  companion object ParseError {
    val type: UnionType = UnionType("NGPLeaderboardOutcome", NGPLeaderboard.type, NGPLeaderboard_UnknownLeaderboardError.type)
    fun ParseError() = type
  }
}
