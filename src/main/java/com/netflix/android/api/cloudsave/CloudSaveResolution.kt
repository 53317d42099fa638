/*
 * The two choices resolveConflict accepts for a slot in conflict.
 */
package com.netflix.android.api.cloudsave

/**
 * Which copy of a conflicting slot is kept.
 */
enum class CloudSaveResolution {
    KEEP_LOCAL,
    KEEP_REMOTE
}
