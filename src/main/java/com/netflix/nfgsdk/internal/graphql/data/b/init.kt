/*
 * Declares the GraphQL interface type LocalizedString, held in a companion named
 * NoConnectionError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

/**
 * Represents a potentially localizable string.
 */
public class init {
  public companion object NoConnectionError {
    /**
     * Returns the same InterfaceType as type.
     */
    fun NetworkError() = type
    public val type: InterfaceType = InterfaceType(
      name = "LocalizedString"
    )
  }
}
