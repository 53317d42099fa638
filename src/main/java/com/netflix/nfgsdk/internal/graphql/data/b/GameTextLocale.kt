/*
 * Apollo descriptor for the GraphQL root Query type; both functions return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class GameTextLocale {
  companion object NoConnectionError {
    fun JSONException() = queryType
    fun queryType() = queryType
    val queryType: ObjectType = ObjectType("Query")
  }
}
