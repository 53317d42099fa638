/*
 * Fetches the SDK config for this device's manufacturer, model and OS API level on an IO coroutine
 * started in onInit. onComplete holds back its report until that coroutine has finished.
 */
package com.netflix.mediaclient.service.e

import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.d.SdkConfigRequest
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAndroidSdkConfigParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SDK-config agent: whether SSO sign-in and shared logout are disabled.
 * Both are on until the SDK config fetched at start (internal.d) says otherwise; a failed fetch
 * keeps them on. The agent reports itself initialized once the fetch has ended.
 */
class SdkConfigAgent(clientContext: PlatformClientContext) :
    com.netflix.mediaclient.service.ServiceAgent(clientContext, listOf("user")) {
    /**
     * Volatile because the IO coroutine writes these while other threads read them. A config
     * without androidSdkConfig leaves both false.
     */
    @Volatile private var ssoDisabled = false
    @Volatile private var sharedLogoutDisabled = false
    private var fetch: kotlinx.coroutines.Job? = null

    fun isSsoDisabled(): Boolean = ssoDisabled

    fun isSharedLogoutDisabled(): Boolean = sharedLogoutDisabled

    override fun getAgentName(): String = "sdkconfig"

    private fun deviceParams() = NGPAndroidSdkConfigParams(
        manufacturer = Optional.present(Build.MANUFACTURER),
        modelName = Optional.present(Build.MODEL),
        osApi = Optional.present(Build.VERSION.SDK_INT)
    )

    override fun onInit() {
        fetch = CoroutineScope(Dispatchers.IO).launch {
            // runCatching also covers building the request, so any failure is only logged and the
            // flags stay as they were.
            runCatching { SdkConfigRequest(deviceParams(), getGraphQLRepository()).fetch() }
                .onSuccess { config ->
                    config.androidSdkConfig?.let {
                        // Comparing with true turns a null field into false.
                        ssoDisabled = it.isSsoDisabled == true
                        sharedLogoutDisabled = it.isSharedLogoutDisabled == true
                    }
                }
                .onFailure { Log.error("nf_sdkconfig", "SDK config not fetched: $it") }
        }
    }

    override fun onComplete(status: com.netflix.mediaclient.android.app.Status) {
        // invokeOnCompletion runs the handler at once if the job is already done, so reportResult
        // runs once either way. The Elvis branch applies only when onInit never set fetch.
        fetch?.invokeOnCompletion { reportResult(status) } ?: reportResult(status)
    }
}
