package com.netflix.mediaclient.service.user

/**
 * What a password sign-in sends: the login id, password and country code, and the recaptcha
 * token, action and site key.
 */
class LoginParams(
    private val userLoginId: String,
    private val password: String,
    private val countryCode: String? = null,
    private val recaptchaToken: String? = null,
    private val recaptchaAction: String? = null,
    private val recaptchaSiteKey: String? = null
) {
    fun AuthFailureError(): String = userLoginId

    fun NetworkError(): String = password

    fun NoConnectionError(): String? = countryCode

    fun ParseError(): String? = recaptchaToken

    fun `Request$ResourceLocationType`(): String? = recaptchaAction

    fun JSONException(): String? = recaptchaSiteKey
}
