/*
 * Declares the union NGPLimitsResult over the NGPLimits type from getErrorReporter and
 * Platform.LocalLogger.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Result type for NGP limits.
 */
public class logHandledException {
  public companion object JSONException {
    /**
     * Returns the same union as type.
     */
    fun NetworkError() = type
    public val type: UnionType = UnionType(
      "NGPLimitsResult",
      getErrorReporter.type,
      Platform.LocalLogger.type
    )
  }
}
