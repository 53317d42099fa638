package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The reCAPTCHA settings of the login configuration.
 */
class JSONException {
  companion object NoConnectionError {
    val type: ObjectType = ObjectType(name = "RecaptchaConfiguration")
    fun NetworkError() = type
  }
}
