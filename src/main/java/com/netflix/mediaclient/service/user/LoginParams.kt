package com.netflix.mediaclient.service.user

/**
 * What a password sign-in sends: the login id, password and country code, the recaptcha token,
 * error and duration, and the avatar size (SIZE_320 when null).
 */
class LoginParams(
    private val userLoginId: String,
    private val password: String,
    private val countryCode: String? = null,
    private val recaptchaToken: String? = null,
    private val recaptchaError: String? = null,
    private val recaptchaDurationMs: Int? = null,
    private val avatarSize: NoConnectionError? = null
) {
    fun AuthFailureError(): String = userLoginId

    fun NetworkError(): String = password

    fun NoConnectionError(): String? = countryCode

    fun ParseError(): String? = recaptchaToken

    fun `Request$ResourceLocationType`(): String? = recaptchaError

    fun JSONException(): Int? = recaptchaDurationMs

    fun values(): NoConnectionError? = avatarSize
}
