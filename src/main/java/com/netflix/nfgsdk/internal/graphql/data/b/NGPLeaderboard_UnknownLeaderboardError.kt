/*
 * Holds the NGPLeaderboard_UnknownLeaderboardError object type with no interfaces; ParseError()
 * returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * A leaderboard name the server does not know.
 */
class NGPLeaderboard_UnknownLeaderboardError {
  companion object JSONException {
    val type: ObjectType = ObjectType(name = "NGPLeaderboard_UnknownLeaderboardError")
    fun ParseError() = type
  }
}
