/*
 * Builds a full URL from the path extra through EndpointRegistry. It then asks the server for a
 * WEB-scope auto-login token in a main-thread coroutine and loads the page into a WebView once
 * that request ends. The token rides along as the nftoken query parameter. A failed token, or no
 * user agent, loads the plain URL.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.d.EndpointRegistry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.internal.graphql.data.b.TokenScope
import com.netflix.nfgsdk.internal.l.AutoLoginTokenStatus
import com.netflix.nfgsdk.internal.l.e.AutoLoginTokenRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shows one of the account's web pages (a path on the server's endpoint), signed in with an
 * auto-login token from the server; without a token the page opens signed out.
 */
class ExternalLinkActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity

    /**
     * A main-thread scope, so loadUrl is called on the UI thread; it is cancelled in onDestroy.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // A missing path extra falls back to "/".
        val url = EndpointRegistry().getUrlString(intent.getStringExtra(EXTRA_PATH) ?: "/")
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()?.getAgentRepository()?.getAgent(UserAgent::class.java)
        scope.launch {
            // Null when there is no platform or user agent, and the request is then skipped.
            val result = userAgent?.let { AutoLoginTokenRequest(it, TokenScope.WEB).requestToken() }
            webView.loadUrl(
                if (result?.status == AutoLoginTokenStatus.Ok) {
                    // appendQueryParameter encodes the token and joins it with ? or & as the URL
                    // needs.
                    Uri.parse(url).buildUpon().appendQueryParameter(TOKEN_PARAMETER, result.token).build().toString()
                } else url
            )
        }
    }

    override fun onDestroy() {
        // Cancels a pending token request so that it cannot load into a destroyed WebView.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PATH = "path"
        const val TOKEN_PARAMETER = "nftoken"

        fun startExternalLinkActivity(context: Context, path: String) {
            // This adds no NEW_TASK flag, so callers pass an activity's context.
            context.startActivity(Intent(context, ExternalLinkActivity::class.java).putExtra(EXTRA_PATH, path))
        }
    }
}
