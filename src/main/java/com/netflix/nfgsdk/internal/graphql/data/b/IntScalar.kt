/*
 * Maps the GraphQL scalar named Int to kotlin.Int through an Apollo CustomScalarType descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class IntScalar {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Int", className = "kotlin.Int")
  }
}
