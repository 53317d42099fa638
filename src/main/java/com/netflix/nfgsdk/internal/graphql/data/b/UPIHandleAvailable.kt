/*
 * Defines the UPIHandleAvailable object type, on which the availability query's fragment selects.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UPIHandleAvailable {
  companion object NoConnectionError {
    /**
     * Returns the single instance built together with the companion.
     */
    fun ParseError() = upiHandleAvailableType
    /**
     * Declared with no interfaces, unlike the UPI handle error objects.
     */
    val upiHandleAvailableType: ObjectType = ObjectType("UPIHandleAvailable")
  }
}
