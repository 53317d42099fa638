/*
 * Holds the NGPSdkConfig object type, reachable through the property or through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The SDK configuration.
 */
class NgpSdkConfigType {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPSdkConfig")
    fun type() = type
  }
}
