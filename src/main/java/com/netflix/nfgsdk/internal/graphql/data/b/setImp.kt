/*
 * Adds no type; ParseError() in the companion returns LeaderboardEntryEdgeType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPLeaderboard_EntryEdge under the name the leaderboard selections use.
 */
class setImp {
  companion object JSONException {
    fun ParseError() = LeaderboardEntryEdgeType.type
  }
}
