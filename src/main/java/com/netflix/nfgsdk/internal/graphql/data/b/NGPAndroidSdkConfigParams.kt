/*
 * Holds optional device details for an Android SDK config request. Each field defaults to
 * Optional.Absent, which stays distinct from Optional.Present(null), and the data class compares
 * and copies using all eight fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

/**
 * Device parameters for the Android SDK config.
 */
public data class NGPAndroidSdkConfigParams(
  public val memoryInMB: Optional<Int?> = Optional.Absent,
  public val manufacturer: Optional<String?> = Optional.Absent,
  public val modelName: Optional<String?> = Optional.Absent,
  public val osApi: Optional<Int?> = Optional.Absent,
  public val chipset: Optional<String?> = Optional.Absent,
  public val chipsetHardware: Optional<String?> = Optional.Absent,
  public val formFactor: Optional<String?> = Optional.Absent,
  public val nrdpDeviceModel: Optional<String?> = Optional.Absent
) {
  /**
   * Lists all eight fields in declaration order, and each value prints through its Optional's own
   * toString.
   */
  override fun toString(): String =
    "NGPAndroidSdkConfigParams(memoryInMB=$memoryInMB, manufacturer=$manufacturer, modelName=$modelName, " +
      "osApi=$osApi, chipset=$chipset, chipsetHardware=$chipsetHardware, formFactor=$formFactor, " +
      "nrdpDeviceModel=$nrdpDeviceModel)"
}
