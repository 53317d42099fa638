/*
 * Keeps the login configuration in memory and hands it to callers, fetching it through
 * LoginConfigRequest when nothing is cached. prefetch fills the cache and tells no one. getConfig
 * answers from the cache at once, or starts its own fetch. Only a successful fetch writes the
 * cache, so after a failure it stays empty and the next getConfig fetches again.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.b.LoginConfigRequest
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * The login configuration: fetched ahead (prefetch) when no signed-in profile has MSL tokens,
 * then handed to each caller (getConfig), fetched again after a failure.
 */
class LoginConfigProvider(private val context: Context, private val mslAgent: com.netflix.mediaclient.service.msl.MslAgent) {
    /**
     * Volatile because the IO coroutine of a fetch writes it while getConfig reads it on other
     * threads.
     */
    @Volatile private var config: NgpLoginConfigurationQuery.Data? = null

    fun prefetch() = fetch(null)

    fun getConfig(callback: UserAgent.NgpLoginConfigCallback) {
        val cached = config
        // A cache hit calls back on the caller's thread; a fetch calls back on the IO thread that
        // LoginConfigRequest runs on. Two calls made before the first result arrives each start a
        // fetch.
        if (cached != null) callback.onLoginConfigSuccess(cached) else fetch(callback)
    }

    private fun fetch(callback: UserAgent.NgpLoginConfigCallback?) {
        val repository = NetflixPlatformProvider.getNetflixPlatform()!!.getAgentRepository().getGraphQLRepository()
        LoginConfigRequest(context, repository, object : LoginConfigRequest.ResponseCallback {
            override fun onSuccess(data: NgpLoginConfigurationQuery.Data) {
                config = data
                callback?.onLoginConfigSuccess(data)
            }

            override fun onFailure(status: Status) {
                callback?.onLoginConfigFail(status)
            }
        }).fetchLoginConfig()
    }
}
