/*
 * Defines the NGPPublicUserLookupError object type, which implements send.type. ParseError()
 * returns that instance, built once with the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * A player whose lookup failed.
 */
class NGPPublicUserLookupError {
  companion object ParseError {
    val type: ObjectType = ObjectType(name = "NGPPublicUserLookupError", implements = listOf(send.type))
    fun ParseError() = type
  }
}
