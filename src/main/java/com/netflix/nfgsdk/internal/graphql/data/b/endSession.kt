/*
 * Declares the GraphQL union NGPAchievement_MarkAsReadOutcome over three object types, including
 * the locked error from dumpExlusiveSessions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Outcome of marking an achievement as read.
 */
public class endSession {
  public companion object JSONException {
    /**
     * Returns the same UnionType instance as type.
     */
    fun JSONException() = type
    public val type: UnionType = UnionType(
      "NGPAchievement_MarkAsReadOutcome",
      resetState.type,
      setEventSender.type,
      dumpExlusiveSessions.type
    )
  }
}
