/*
 * Declares the union NGPAchievement_UnlockOutcome, whose members are the unlock success type from
 * flushPriorityEvent plus the setEventSender and startSession types.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Outcome of unlocking an achievement.
 */
public class getAllSnapshotsToSend {
  public companion object {
    public val type: UnionType = UnionType(
      "NGPAchievement_UnlockOutcome",
      flushPriorityEvent.type,
      setEventSender.type,
      startSession.type
    )
  }
}
