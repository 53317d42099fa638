package com.netflix.android.api.netflixsdk

/**
 * A signed-in profile as the game sees it.
 */
class NetflixProfile(@JvmField val playerId: String)
