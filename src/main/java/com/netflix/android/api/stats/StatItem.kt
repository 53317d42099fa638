package com.netflix.android.api.stats

/**
 * A stat value the game submits under the stat's name.
 */
class StatItem(val name: String, val value: Long)
