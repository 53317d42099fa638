package com.netflix.android.api.netflixsdk

/**
 * The SDK's core component.
 */
interface NetflixSdk {
    /** Signs the player in, through the SDK's screens when needed. */
    fun checkUserAuth(activity: android.app.Activity)
}
