/*
 * Maps the schema enum NGPProfileSwitchFailureReason to Kotlin constants, each holding its exact
 * wire string in rawValue, with UNKNOWN__ as the fallback for strings not listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

public enum class ContextType(
  public val rawValue: String,
) {
  PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
  PASSPORT_INVALID("PASSPORT_INVALID"),
  PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
  PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
  PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
  CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
  CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
  GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
  AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
  GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
  FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
  PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
  PROFILE_DELETED("PROFILE_DELETED"),
  /**
   * Returned for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Registered under the schema name NGPProfileSwitchFailureReason, not the Kotlin class name.
     */
    public val type: EnumType = EnumType(name = "NGPProfileSwitchFailureReason")

    /**
     * Scans the 16 constants in order and returns the first whose rawValue equals the input
     * exactly, case included. "PROFILE_DELETED" gives PROFILE_DELETED, while "profile_deleted" or
     * any unlisted value gives UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): ContextType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
