/*
 * Lists seventeen AVATAR_SIZE_ values plus UNKNOWN__, together with the compiled enum type and a
 * lookup from raw strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue strings must match the server exactly.
 */
enum class ProfileAvatarDimension(val rawValue: String) {
  /**
   * The number in each name is never parsed here; a constant is chosen only by whole-string match.
   */
  AVATAR_SIZE_32("AVATAR_SIZE_32"),
  AVATAR_SIZE_34("AVATAR_SIZE_34"),
  AVATAR_SIZE_50("AVATAR_SIZE_50"),
  AVATAR_SIZE_52("AVATAR_SIZE_52"),
  AVATAR_SIZE_56("AVATAR_SIZE_56"),
  AVATAR_SIZE_64("AVATAR_SIZE_64"),
  AVATAR_SIZE_66("AVATAR_SIZE_66"),
  AVATAR_SIZE_80("AVATAR_SIZE_80"),
  AVATAR_SIZE_100("AVATAR_SIZE_100"),
  AVATAR_SIZE_104("AVATAR_SIZE_104"),
  AVATAR_SIZE_112("AVATAR_SIZE_112"),
  AVATAR_SIZE_116("AVATAR_SIZE_116"),
  AVATAR_SIZE_160("AVATAR_SIZE_160"),
  AVATAR_SIZE_190("AVATAR_SIZE_190"),
  AVATAR_SIZE_200("AVATAR_SIZE_200"),
  AVATAR_SIZE_310("AVATAR_SIZE_310"),
  AVATAR_SIZE_320("AVATAR_SIZE_320"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object AuthFailureError {
    /**
     * Delegates to fromRawValue, so NetworkError("AVATAR_SIZE_64") gives AVATAR_SIZE_64 and
     * NetworkError("AVATAR_SIZE_65") gives UNKNOWN__.
     */
    fun NetworkError(rawValue: String) = fromRawValue(rawValue)
    /**
     * The type that Apollo uses to map this enum in the GraphQL schema.
     */
    val type: EnumType = EnumType("ProfileAvatarDimension")
    /**
     * Exact, case-sensitive scan of all constants. Any unrecognised value maps to UNKNOWN__
     * instead of throwing.
     */
    fun fromRawValue(rawValue: String): ProfileAvatarDimension = values().find {
      // A string that differs in case, such as "avatar_size_32", does not match, and neither does
      // a prefix or an empty string; all of these give UNKNOWN__.
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
