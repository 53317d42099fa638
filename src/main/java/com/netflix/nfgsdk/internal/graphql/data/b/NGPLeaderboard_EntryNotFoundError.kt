/*
 * Defines the NGPLeaderboard_EntryNotFoundError object type, with no interfaces, built once
 * together with the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Leaderboard entry was not found.
 * Member of `NGPLeaderboard_EntryOutcome`.
 */
public class NGPLeaderboard_EntryNotFoundError {
  public companion object ParseError {
    /**
     * Reads type when called, so it returns the same instance even though it is declared first.
     */
    fun ParseError() = type
    /**
     * Member of the entry-outcome union; its name must match the schema.
     */
    public val type: ObjectType = ObjectType(
      name = "NGPLeaderboard_EntryNotFoundError"
    )
  }
}
