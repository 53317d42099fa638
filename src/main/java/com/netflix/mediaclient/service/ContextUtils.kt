/*
 * Static helpers that accept null. One returns the running platform's client context, or null when
 * there is none. The other tells whether a context is missing or is an activity that is finishing
 * or destroyed; any non-activity context counts as still usable.
 */
package com.netflix.mediaclient.service

import android.app.Activity
import android.content.Context
import com.netflix.nfgsdk.internal.PlatformClientContext

object ContextUtils {
    /** The client context of the running platform, or null before one exists. */
    @JvmStatic
    fun getClientContext(): PlatformClientContext? = NetflixPlatformProvider.getNetflixPlatform()?.clientContext

    /** True when there is no context, or it is an activity that is finishing or destroyed. */
    @JvmStatic
    fun isFinishing(context: Context?): Boolean =
        context == null || (context is Activity && (context.isFinishing || context.isDestroyed))
}
