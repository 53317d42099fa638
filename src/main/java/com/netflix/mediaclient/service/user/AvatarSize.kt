/*
 * Names the avatar sizes a request can ask for, each carrying the dimension string the server
 * expects.
 */
package com.netflix.mediaclient.service.user

/** Avatar sizes a sign-in asks for; getDimension() is the server's dimension name. */
enum class AvatarSize(private val dimension: String) {
    SIZE_320("AVATAR_SIZE_320");

    fun getDimension(): String = dimension
}
