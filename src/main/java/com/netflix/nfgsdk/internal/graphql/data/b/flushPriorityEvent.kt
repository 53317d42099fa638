/*
 * Declares the object type NGPAchievement_UnlockSuccess, which is a member of the unlock-outcome
 * union in getAllSnapshotsToSend.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Successful achievement unlock. */
public class flushPriorityEvent {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPAchievement_UnlockSuccess"
    )
  }
}
