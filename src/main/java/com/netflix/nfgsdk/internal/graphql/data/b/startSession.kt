/*
 * The companion's type getter returns ArchivedAchievementErrorType.type each time it is read.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPAchievement_ArchivedAchievementError under the name the unlock union lists.
 */
class startSession {
  companion object {
    val type get() = ArchivedAchievementErrorType.type
  }
}
