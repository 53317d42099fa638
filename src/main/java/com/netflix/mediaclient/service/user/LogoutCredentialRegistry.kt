/*
 * Supplies the id that MSL credentials are looked up by during logout. When no user id was given,
 * it falls back to whatever the wrapped registry returns.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

/**
 * The MSL credentials of the user being logged out: its user id, or the previous registry's.
 */
class LogoutCredentialRegistry(
    private val userId: String?,
    private val token: String?,
    private val previous: MSLUserCredentialRegistry
) : MSLUserCredentialRegistry {
    override fun AuthFailureError(): String? = userId ?: previous.AuthFailureError()
}
