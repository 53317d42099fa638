package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * UPIHandleUnavailableError under the name the handle-availability callers use.
 */
class DiscreteEventTracked {
  companion object NetworkError {
    fun NetworkError() = UPIHandleUnavailableError.upiHandleUnavailableErrorType
  }
}
