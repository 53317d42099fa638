package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * The TokenScope enum of createAutoLoginToken. No caller names a scope yet; a value the server
 * sends that is not listed here maps to UNKNOWN__.
 */
enum class add(
  val rawValue: String
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("TokenScope")

    fun safeValueOf(rawValue: String): add = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
