package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class Esn(
  val androidParams: Optional<isDisabled> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Esn) return false
    // This is the only field, so equality depends entirely on how Optional compares.
    if (androidParams != other.androidParams) return false
    return true
  }

  override fun hashCode(): Int {
    return androidParams.hashCode()
  }

  /**
   * Output reads NGPSdkConfigParams rather than Esn, so search logs for that name.
   */
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
