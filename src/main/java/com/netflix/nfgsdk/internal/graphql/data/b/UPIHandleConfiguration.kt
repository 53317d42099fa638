/*
 * Declares the schema object UPIHandleConfiguration, listing as its one implemented interface the
 * type returned by a call nested under UiLocale.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Object type for a UPI handle configuration.
 */
public class UPIHandleConfiguration {
  public companion object {
    public val type: ObjectType = ObjectType(name = "UPIHandleConfiguration",
        implements = listOf(com.netflix.nfgsdk.internal.graphql.data.b.UiLocale.ParseError.NoConnectionError()))
  }
}
