/*
 * The two-argument AuthFailureError stores the token and then builds the config, so it must run
 * before the one-argument form or NetworkError. Both of those read lateinit fields and throw
 * UninitializedPropertyAccessException if called first.
 */
package com.netflix.mediaclient.service.b

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.nfgsdk.internal.b.CrashReporterUserId

/**
 * Default crash reporter: keeps the crash reporter config, but logging and
 * exception reporting do nothing.
 */
object NoConnectionError : ParseError {
    private lateinit var backtraceToken: String
    private lateinit var config: CrashReporterConfig

    /**
     * Returns the same config object until an AuthFailureError call replaces it.
     */
    override fun NetworkError(context: Context): CrashReporterConfig = config

    override fun AuthFailureError(context: Context, crashReporterId: String) {
        backtraceToken = crashReporterId
        AuthFailureError(context)
    }

    /**
     * Can be called again to rebuild the config from the saved token and the user id
     * CrashReporterUserId returns for this context.
     */
    override fun AuthFailureError(context: Context) {
        config = CrashReporterConfig(
            backtraceToken,
            CrashReporterUserId.get(context)
        )
    }

    override fun NoConnectionError(msg: String) {}

    override fun NoConnectionError(e: Throwable) {}
}
