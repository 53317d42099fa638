/*
 * Holds the NGPSSOLoginFailureCause constants together with their compiled enum type and a lookup
 * from raw strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * Maps server enum strings to constants and keeps unknown ones instead of failing.
 */
enum class NGPSSOLoginFailureCause(
  val rawValue: String
) {
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  TOKEN_INVALID("TOKEN_INVALID"),
  UNKNOWN__("UNKNOWN__");

  /**
   * This instance method returns rawValue, so TOKEN_INVALID.AuthFailureError() gives
   * "TOKEN_INVALID". fromRawValue reverses this for every listed constant.
   */
  fun AuthFailureError() = rawValue

  companion object AuthFailureError {
    /**
     * Returns the same EnumType as type.
     */
    fun NoConnectionError() = type
    val type: EnumType = EnumType("NGPSSOLoginFailureCause")

    /**
     * Matching is exact and case-sensitive, so "ineligible" falls back to UNKNOWN__ rather than
     * throwing.
     */
    fun fromRawValue(rawValue: String): NGPSSOLoginFailureCause = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
