/*
 * Holds the NGPStat_UnknownStatDefinitionError object type, which ScreenResolution lists in the
 * NGPStat_StatValueOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * A stat name the server does not know.
 */
class NGPStat_UnknownStatDefinitionError {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPStat_UnknownStatDefinitionError")
    fun NetworkError() = type
  }
}
