/*
 * Holds the NGPLeaderboard object type, built once; JSONException() returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * A leaderboard.
 */
class NGPLeaderboard {
  companion object JSONException {
    val type: ObjectType = ObjectType(name = "NGPLeaderboard")
    fun JSONException() = type
  }
}
