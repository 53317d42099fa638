package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * UPIHandleValidationError under the name UPIHandleAvailabilityOutcome lists.
 */
class DiscreteEventTracked {
  companion object NetworkError {
    fun NetworkError() = getEventMostDerivedType.type
  }
}
