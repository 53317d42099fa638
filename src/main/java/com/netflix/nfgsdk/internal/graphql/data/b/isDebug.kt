/*
 * Declares the union NGPLogoutOutcome, which is either NGPLogoutSuccess or the type nested as
 * Platform.ErrorReporter.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Outcome of a logout invocation
 */
public class isDebug {
  public companion object {
    public val type: UnionType = UnionType(
      "NGPLogoutOutcome",
      NGPLogoutSuccess.type,
      Platform.ErrorReporter.type
    )
  }
}
