/*
 * Supplies a static Apollo ObjectType descriptor for the FeatureUnavailable GraphQL schema type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class FeatureUnavailableType {
  companion object {
    val type: ObjectType = ObjectType(name = "FeatureUnavailable")
  }
}
