/*
 * Maps NGPAccessDeniedErrorAction strings to constants, and safeValueOf folds unrecognized ones
 * into UNKNOWN__. Calling valueOf instead would throw on such strings. The companion also exposes
 * the compiled enum type through NoConnectionError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * Action to take after access was denied.
 */
public enum class NGPAccessDeniedErrorAction(
  public val rawValue: String
) {
  /**
   * Each rawValue must equal the server's enum string exactly, case included.
   */
  FORCE_LOGOUT("FORCE_LOGOUT"),
  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  NEEDS_SIGNUP("NEEDS_SIGNUP"),
  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
  /**
   * Used when the server returns a value that none of the other constants match.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object JSONException {
    /**
     * Returns the same EnumType instance as type. It reads the property at call time, so being
     * declared first does not matter.
     */
    fun NoConnectionError() = type
    public val type: EnumType = EnumType(
      name = "NGPAccessDeniedErrorAction"
    )

    /**
     * Safely find the enum value whose raw value is the parameter [rawValue].
     */
    public fun safeValueOf(rawValue: String): NGPAccessDeniedErrorAction = values().firstOrNull {
      // The match is exact and case-sensitive. An unrecognized value, including an empty string,
      // yields UNKNOWN__ instead of throwing.
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
