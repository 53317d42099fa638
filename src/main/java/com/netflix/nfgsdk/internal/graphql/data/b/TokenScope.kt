/*
 * Holds the two TokenScope constants and the compiled enum type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * The TokenScope enum of createAutoLoginToken. WEB: the token signs the player in on the web
 * pages the SDK's menu opens.
 */
enum class TokenScope(
  val rawValue: String
) {
  WEB("WEB"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The compiled type records only the enum's name.
     */
    val type: EnumType = EnumType("TokenScope")
  }
}
