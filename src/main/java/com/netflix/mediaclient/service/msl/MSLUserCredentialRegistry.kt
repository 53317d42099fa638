package com.netflix.mediaclient.service.msl

/**
 * The user whose MSL credentials a request uses.
 */
interface MSLUserCredentialRegistry {
    /** The user id (profile GUID), null when there is none. */
    fun AuthFailureError(): String?
}
