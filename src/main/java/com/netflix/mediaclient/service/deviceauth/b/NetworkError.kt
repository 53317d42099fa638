package com.netflix.mediaclient.service.deviceauth.b

import android.os.Build

object NetworkError {
    /** The device, as manufacturer and model. */
    @JvmStatic
    fun ParseError(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
