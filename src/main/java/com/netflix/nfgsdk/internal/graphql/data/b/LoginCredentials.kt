/*
 * Carries login input: a user login id, a password, and an Apollo Optional country code that can
 * be left absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class LoginCredentials(
  val userLoginId: String,
  val password: String,
  val countryCode: Optional<String?>
)
