package com.netflix.android.api.common

/**
 * Settings a crash reporter needs: its token and the id crashes are filed under.
 */
class CrashReporterConfig(val backtraceToken: String, val userId: String)
