/*
 * Apollo descriptor for the GraphQL interface UPIHandleError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class DiscreteEvent {
  companion object {
    /**
     * A getter, so each read returns the single instance declared just below.
     */
    val type get() = upiHandleErrorType
    val upiHandleErrorType: InterfaceType = InterfaceType("UPIHandleError")
  }
}
