/*
 * Wraps an optional NGPAndroidSdkConfigParams, which is Absent by default, for SDK config input.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class NGPSdkConfigParams(
  val androidParams: Optional<NGPAndroidSdkConfigParams> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPSdkConfigParams) return false
    // This is the only field, so equality depends entirely on how Optional compares.
    if (androidParams != other.androidParams) return false
    return true
  }

  override fun hashCode(): Int {
    // Delegates to the same single field that equals compares, so equal instances hash alike.
    return androidParams.hashCode()
  }

  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
