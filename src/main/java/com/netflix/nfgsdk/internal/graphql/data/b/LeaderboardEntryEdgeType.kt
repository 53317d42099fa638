/*
 * Provides the Apollo ObjectType descriptor for the NGPLeaderboard_EntryEdge schema type as a
 * companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LeaderboardEntryEdgeType {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPLeaderboard_EntryEdge")
  }
}
