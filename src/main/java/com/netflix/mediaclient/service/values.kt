package com.netflix.mediaclient.service

import android.app.Activity
import android.content.Context
import com.netflix.nfgsdk.internal.PlatformClientContext

object values {
    /** The client context of the running platform, or null before one exists. */
    @JvmStatic
    fun NoConnectionError(): PlatformClientContext? = NetflixPlatformProvider.getNetflixPlatform()?.clientContext

    /** True when there is no context, or it is an activity that is finishing or destroyed. */
    @JvmStatic
    fun ParseError(context: Context?): Boolean =
        context == null || (context is Activity && (context.isFinishing || context.isDestroyed))
}
