package com.netflix.mediaclient.util

import com.google.gson.Gson

/**
 * The SDK's shared Gson.
 */
object ServerError {
    private val gson = Gson()

    @JvmStatic
    fun NetworkError(): Gson = gson
}
