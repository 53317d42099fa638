/*
 * Parses SSOTokenNotRenewedReason strings into an enum that has a single constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * The reason of SSOTokenNotRenewed. The renew document names no value; one the server sends that
 * is not listed here maps to UNKNOWN__.
 */
enum class CompactConsolidatedLoggingEnvelope(
  val rawValue: String
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SSOTokenNotRenewedReason")

    /**
     * Because UNKNOWN__ is the only constant, every input returns UNKNOWN__, including the literal
     * string UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): CompactConsolidatedLoggingEnvelope =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
