package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The avatar of a profile (its url).
 */
class ExtLogger {
  companion object JSONException {
    val type: ObjectType = ObjectType(name = "ProfileAvatar")
    fun ParseError() = type
  }
}
