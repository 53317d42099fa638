/*
 * Carries four optional fields, all Absent by default, with equals, hashCode and toString written
 * by hand.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class SyntheticAllocationPayload(
  val appVersion: Optional<String> = Optional.Absent,
  val appVersionState: Optional<out AppVersionState> = Optional.Absent,
  val osVersion: Optional<String> = Optional.Absent,
  val sdkVersion: Optional<String> = Optional.Absent
) {
  /**
   * The identity check skips all four comparisons when both references point to the same instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SyntheticAllocationPayload) return false
    // Fields are compared in declaration order. Absent and present values of a field are compared
    // by Optional's own equals.
    if (appVersion != other.appVersion) return false
    // A Present UNKNOWN__ state and an Absent state compare unequal, since Optional distinguishes
    // presence from value.
    if (appVersionState != other.appVersionState) return false
    if (osVersion != other.osVersion) return false
    if (sdkVersion != other.sdkVersion) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the 31-multiplier hash over the same four fields equals compares, so equal instances
    // hash alike.
    var result = appVersion.hashCode()
    // Example: if each field hashed to 1, the result would be ((1*31+1)*31+1)*31+1 = 30784. Larger
    // values wrap around in Int arithmetic without error.
    result = 31 * result + appVersionState.hashCode()
    result = 31 * result + osVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    return result
  }

  /**
   * Absent fields still appear in the output, printed as Optional's own toString.
   */
  override fun toString(): String =
      "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, osVersion=$osVersion, sdkVersion=$sdkVersion)"
}
