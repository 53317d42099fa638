/*
 * Declares the union NGPLeaderboard_EntryOutcome, which resolves to either Platform.type or the
 * entry-not-found error type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Outcome of a leaderboard entry lookup.
 */
public class getLocalLogger {
  public companion object NoConnectionError {
    /**
     * Returns the same union as type.
     */
    fun NoConnectionError() = type
    public val type: UnionType = UnionType(
      "NGPLeaderboard_EntryOutcome",
      Platform.type,
      NGPLeaderboard_EntryNotFoundError.type
    )
  }
}
