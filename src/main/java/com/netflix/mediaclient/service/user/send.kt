package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.eventAdded

/**
 * The SSO token manager: the token this app may hand to the account's other apps, kept under
 * nf_sso_token.
 */
class send(private val context: Context, private val repository: com.netflix.mediaclient.service.NoConnectionError) {
    /** Deletes the token. */
    fun AuthFailureError(reason: String) {
        Log.NetworkError("nf_sso", "deleteSsoToken: $reason")
        eventAdded.AuthFailureError(context, "nf_sso_token")
    }
}
