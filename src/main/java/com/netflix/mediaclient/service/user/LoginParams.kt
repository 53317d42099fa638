/*
 * Holds the inputs of a password sign-in as an immutable value, read through plain getters. Only
 * the login id and password are required, and the other fields default to null. Nothing here
 * checks the values, so an empty id or password is passed on as given.
 */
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
    private val avatarSize: AvatarSize? = null
) {
    fun getUserLoginId(): String = userLoginId

    fun getPassword(): String = password

    fun getCountryCode(): String? = countryCode

    fun getRecaptchaToken(): String? = recaptchaToken

    fun getRecaptchaError(): String? = recaptchaError

    fun getRecaptchaDurationMs(): Int? = recaptchaDurationMs

    fun getAvatarSize(): AvatarSize? = avatarSize
}
