/*
 * Builds the NGPStat_StatValueOutcome union from three members: a success type created inline, the
 * unknown-definition error, and OsVersion's not-found error.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

/**
 * The result of an aggregated stat lookup.
 */
class ScreenResolution {
  companion object ParseError {
    val type: UnionType = UnionType("NGPStat_StatValueOutcome", ObjectType(name = "NGPStat_StatValueSuccess"), NGPStat_UnknownStatDefinitionError.type, OsVersion.statValueNotFoundErrorType)
    /**
     * Returns the same union on each call.
     */
    fun JSONException() = type
  }
}
