package com.netflix.mediaclient.service.e

import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.d.SdkConfigRequest
import com.netflix.nfgsdk.internal.graphql.data.b.isDisabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SDK-config agent: whether SSO sign-in (valueOf) and shared logout (Request) are disabled.
 * Both are on until the SDK config fetched at start (internal.d) says otherwise; a failed fetch
 * keeps them on. The agent reports itself initialized once the fetch has ended.
 */
class JSONException(clientContext: PlatformClientContext) :
    com.netflix.mediaclient.service.JSONException(clientContext, listOf("user")) {
    @Volatile private var ssoDisabled = false
    @Volatile private var sharedLogoutDisabled = false
    private var fetch: kotlinx.coroutines.Job? = null

    fun valueOf(): Boolean = ssoDisabled

    fun Request(): Boolean = sharedLogoutDisabled

    override fun AuthFailureError(): String = "sdkconfig"

    private fun deviceParams() = isDisabled(
        manufacturer = Optional.present(Build.MANUFACTURER),
        modelName = Optional.present(Build.MODEL),
        osApi = Optional.present(Build.VERSION.SDK_INT)
    )

    override fun TimeoutError() {
        fetch = CoroutineScope(Dispatchers.IO).launch {
            runCatching { SdkConfigRequest(deviceParams(), ParseError()).fetch() }
                .onSuccess { config ->
                    config.androidSdkConfig?.let {
                        ssoDisabled = it.isSsoDisabled == true
                        sharedLogoutDisabled = it.isSharedLogoutDisabled == true
                    }
                }
                .onFailure { Log.JSONException("nf_sdkconfig", "SDK config not fetched: $it") }
        }
    }

    override fun JSONException(status: com.netflix.mediaclient.android.app.Status) {
        fetch?.invokeOnCompletion { ParseError(status) } ?: ParseError(status)
    }
}
