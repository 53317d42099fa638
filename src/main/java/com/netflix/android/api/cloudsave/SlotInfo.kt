package com.netflix.android.api.cloudsave

/**
 * The data a game saves into a slot.
 */
open class SlotInfo(val dataBytes: ByteArray?)
