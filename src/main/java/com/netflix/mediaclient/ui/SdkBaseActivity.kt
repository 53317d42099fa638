/*
 * Base for SDK activities that watch for internet-capable Wi-Fi or cellular networks while the
 * activity exists. The network callback is registered in onCreate and removed in onDestroy. Each
 * change is debounced on the main handler, so subclasses get onNetworkChange on the main thread
 * after one second without further changes. The call is skipped when ContextUtils reports the
 * activity as finishing.
 */
package com.netflix.mediaclient.ui

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.ContextUtils
import com.netflix.mediaclient.util.ThreadUtils
abstract class SdkBaseActivity : NetflixActivity() {

    /**
     * Set in onCreate; onDestroy needs it to unregister the same callback.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Kept as one instance so that removeCallbacks can cancel the pending post.
     */
    internal val networkChangeRunnable = Runnable { dispatchNetworkChange(this) }

    companion object {
        const val TAG = "SdkBaseActivity"

        /**
         * onNetworkChange runs only when ContextUtils.isFinishing returns false for this activity.
         */
        private fun dispatchNetworkChange(activity: SdkBaseActivity) {
            val ended = ContextUtils.isFinishing(activity)
            if (!ended) {
                activity.onNetworkChange()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates or fetches the VisibilityCounterViewModel in this activity's ViewModelStore, so
        // it is tied to this activity.
        ViewModelProvider(this).get(VisibilityCounterViewModel::class.java)
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                handleNetworkChanged()
            }

            override fun onLost(network: Network) {
                handleNetworkChanged()
            }
        }

        // The two transport types are alternatives, so the request matches an internet network on
        // either Wi-Fi or cellular.
        val request = NetworkRequest
            .Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onDestroy() {
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    private fun handleNetworkChanged() {
        // Debounce: only the last change within a second triggers onNetworkChange
        ThreadUtils.mainHandler.removeCallbacks(networkChangeRunnable)
        ThreadUtils.mainHandler.postDelayed(networkChangeRunnable, 1000L)
    }

    /**
     * Runs on the main thread after a quiet period; subclasses override it to react to
     * connectivity changes.
     */
    open fun onNetworkChange() {
        // NO-OP
    }
}
