/*
 * Keeps the ObjectType named NGPAchievement_UnknownAchievementError in a companion value so that
 * type can be referenced.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * An achievement name the server does not know.
 */
class setEventSender {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPAchievement_UnknownAchievementError")
  }
}
