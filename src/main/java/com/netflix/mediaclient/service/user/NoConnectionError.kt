package com.netflix.mediaclient.service.user

/** Avatar sizes a sign-in asks for; JSONException() is the server's dimension name. */
enum class NoConnectionError(private val dimension: String) {
    SIZE_320("AVATAR_SIZE_320");

    fun JSONException(): String = dimension
}
