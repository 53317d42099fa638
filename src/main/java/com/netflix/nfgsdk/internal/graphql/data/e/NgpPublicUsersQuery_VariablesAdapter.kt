/*
 * Writes the public-users query's variables as JSON: the userIds list goes under its name as an
 * array of strings, into an object that the caller has already opened and will close.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

/**
 * Variables adapter of the NgpPublicUsers query.
 */
object NgpPublicUsersQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPublicUsersQuery) {
    writer.name("userIds")
    // Element order is kept as given, and an empty list is written as [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}
