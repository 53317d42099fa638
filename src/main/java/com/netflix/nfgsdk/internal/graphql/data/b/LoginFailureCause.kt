/*
 * Lists login failure causes by their GraphQL raw values and maps server strings back to these
 * constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class LoginFailureCause(
  val rawValue: String
) {
  INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
  INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
  INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
  THROTTLING("THROTTLING"),
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LoginFailureCause")

    /**
     * Matching on rawValue is exact and case-sensitive: "THROTTLING" gives THROTTLING, while any
     * unrecognized string falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): LoginFailureCause = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
