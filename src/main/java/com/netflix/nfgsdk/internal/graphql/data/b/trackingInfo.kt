package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPProgress_SnapshotChecksumError under the name the save-slot callers use.
 */
class trackingInfo {
  companion object NetworkError {
    fun NoConnectionError() = SnapshotChecksumErrorType.type
    val type get() = SnapshotChecksumErrorType.type
  }
}
