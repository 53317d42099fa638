package com.netflix.android.api.cloudsave

/**
 * A stored version of a slot: its timestamp and its content as stored; both are null when there is
 * no such version.
 */
class ExtendedSlotInfo(val timestamp: String?, val data: String?)
