package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type for a locked achievement.
 */
public class dumpSession {
  public companion object {
    /**
     * Must equal the schema's type name; renaming the class does not change it.
     */
    public val type: ObjectType = ObjectType(
      name = "NGPAchievement_Locked"
    )
  }
}
