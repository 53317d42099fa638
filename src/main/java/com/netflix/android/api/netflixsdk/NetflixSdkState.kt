package com.netflix.android.api.netflixsdk

/**
 * The user state after a change, with the profile before it; a null profile means none is signed in.
 */
class NetflixSdkState(
    @JvmField val currentProfile: NetflixProfile?,
    @JvmField val previousProfile: NetflixProfile?
)
