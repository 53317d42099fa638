/*
 * A false compile-time constant, so DEBUG checks are fixed when the code is built.
 */
package com.netflix.mediaclient.util

/**
 * Build-time debug switch.
 */
object DebugConfig {
    const val DEBUG = false
}
