package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Error returned when the achievement is locked.
 * Member of `NGPAchievement_MarkAsReadOutcome`.
 */
public class dumpExlusiveSessions {
  public companion object {
    /**
     * This string must equal the schema's type name, case included.
     */
    public val type: ObjectType = ObjectType(
      name = "NGPAchievement_AchievementLockedError"
    )
  }
}
