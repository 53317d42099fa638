package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Length and pattern rules of a login field.
 */
class ParseError {
  companion object AuthFailureError {
    val type: ObjectType = ObjectType(name = "LoginFieldConfiguration")
    fun NetworkError() = type
  }
}
