/*
 * Supplies one fixed profile id as the MSL credential key; a null id stays null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

/** The MSL credentials of one profile. */
class ProfileCredentialRegistry(private val profileId: String?) : MSLUserCredentialRegistry {
    override fun AuthFailureError(): String? = profileId
}
