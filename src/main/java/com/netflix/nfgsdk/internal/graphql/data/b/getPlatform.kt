/*
 * Declares the object type NGPLeaderboard_EntriesConnection, kept in a companion named
 * AuthFailureError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * A connection of leaderboard entries.
 */
public class getPlatform {
  public companion object AuthFailureError {
    /**
     * ParseError() simply returns type.
     */
    fun ParseError() = type
    public val type: ObjectType = ObjectType(
      name = "NGPLeaderboard_EntriesConnection"
    )
  }
}
