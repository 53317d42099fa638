/*
 * Declares nothing new; NetworkError() in the companion returns ConsumerCountryType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * ConsumerCountry under the name the login-configuration selections use.
 */
class valueOf {
  companion object AuthFailureError {
    fun NetworkError() = ConsumerCountryType.type
  }
}
