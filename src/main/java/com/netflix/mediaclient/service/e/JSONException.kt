package com.netflix.mediaclient.service.e

import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The SDK-config agent: whether SSO sign-in (valueOf) and shared logout (Request) are disabled.
 * Both are on until the SDK config says otherwise; the config request (internal.d) joins once its
 * query is in the build.
 */
class JSONException(clientContext: PlatformClientContext) :
    com.netflix.mediaclient.service.JSONException(clientContext, listOf("user")) {
    @Volatile private var ssoDisabled = false
    @Volatile private var sharedLogoutDisabled = false

    fun valueOf(): Boolean = ssoDisabled

    fun Request(): Boolean = sharedLogoutDisabled

    override fun AuthFailureError(): String = "sdkconfig"
}
