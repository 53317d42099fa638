package com.netflix.mediaclient

/**
 * Base of the companions that carry a class's log tag.
 */
open class LogTag(val logTag: String)
