package com.netflix.mediaclient.service.msl

/** The application info the device presents to MSL, for the production or the test environment. */
object ServerError {
    @JvmStatic
    fun AuthFailureError(test: Boolean): com.netflix.msl.g.NetworkError =
        com.netflix.msl.g.NetworkError(if (test) "nfgsdk-test" else "nfgsdk", 1)
}
