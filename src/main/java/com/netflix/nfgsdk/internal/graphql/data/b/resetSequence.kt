/*
 * Maps the NGPLimitsExceededErrorType GraphQL enum to Kotlin constants, each carrying the exact
 * string the server uses. fromRawValue searches values() in order, so "TOKENS_EXCEEDED" yields
 * TOKENS_EXCEEDED and any unmatched string yields UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class resetSequence(
  val rawValue: String
) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  /**
   * UNKNOWN__ is the local fallback, not a value the server sends.
   */
  UNKNOWN__("UNKNOWN__");

  companion object NetworkError {
    /**
     * AuthFailureError() returns the same EnumType instance that the type field holds.
     */
    fun AuthFailureError() = type
    val type: EnumType = EnumType("NGPLimitsExceededErrorType")

    /**
     * Unrecognized strings, including ones the schema may add later, map to UNKNOWN__ instead of
     * throwing.
     */
    fun fromRawValue(rawValue: String): resetSequence = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
