/*
 * onUserStateChange gets the new and previous profile together in one NetflixSdkState; the UI pair
 * marks shown and hidden.
 */
package com.netflix.android.api.events

import com.netflix.android.api.netflixsdk.NetflixSdkState

/**
 * Receives SDK events: user state changes and the SDK's own UI being shown or hidden.
 */
interface NetflixSdkEventHandler {
    fun onUserStateChange(newState: NetflixSdkState)

    fun onNetflixUiVisible()

    fun onNetflixUiHidden()
}
