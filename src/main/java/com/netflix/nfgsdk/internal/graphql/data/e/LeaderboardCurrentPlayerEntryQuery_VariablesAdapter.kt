/*
 * Writes leaderboardName, the single variable of LeaderboardCurrentPlayerEntryQuery, as a JSON
 * string under that key. It only serializes and has no reading path, and StringAdapter is used
 * because the value is non-nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery

/**
 * Variables adapter of LeaderboardCurrentPlayerEntryQuery.
 */
object LeaderboardCurrentPlayerEntryQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardCurrentPlayerEntryQuery) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
