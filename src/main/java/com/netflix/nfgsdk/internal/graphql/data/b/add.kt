package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * The TokenScope enum of createAutoLoginToken. No caller names a scope yet.
 */
enum class add(
  val rawValue: String
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("TokenScope")
  }
}
