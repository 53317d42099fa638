/*
 * Declares the root GraphQL Mutation object type in a companion named ParseError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The root `Mutation` type.
 */
public class getSession {
  public companion object ParseError {
    /**
     * Returns type.
     */
    fun NoConnectionError() = type
    public val type: ObjectType = ObjectType(
      name = "Mutation"
    )
  }
}
