/*
 * Registers the GraphQL Boolean scalar so that it maps to kotlin.Boolean.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

/**
 * GraphQL `Boolean` scalar, mapped to `kotlin.Boolean`.
 */
public class eventAdded {
  public companion object NetworkError {
    /**
     * Gives back the same CustomScalarType as type.
     */
    fun AuthFailureError() = type
    public val type: CustomScalarType = CustomScalarType(
      name = "Boolean",
      className = "kotlin.Boolean"
    )
  }
}
