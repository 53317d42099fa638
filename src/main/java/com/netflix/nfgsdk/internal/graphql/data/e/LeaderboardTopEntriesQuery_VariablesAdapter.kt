/*
 * Writes the two variables of LeaderboardTopEntriesQuery, leaderboardName then maxEntries, as
 * name/value pairs into an object the writer already has open.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery

/**
 * Variables adapter of the LeaderboardTopEntries query.
 */
object LeaderboardTopEntriesQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardTopEntriesQuery) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    // maxEntries goes through the non-null IntAdapter, so it is always written as a number and
    // never as null.
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
