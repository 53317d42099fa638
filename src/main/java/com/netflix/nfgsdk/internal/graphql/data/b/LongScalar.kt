/*
 * Maps the GraphQL Long scalar to kotlin.Any, so its values carry no narrower Kotlin type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class LongScalar {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Long", className = "kotlin.Any")
  }
}
