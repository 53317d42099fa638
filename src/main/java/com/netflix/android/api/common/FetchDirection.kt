/*
 * The two directions getMoreEntries can page in, relative to its cursor.
 */
package com.netflix.android.api.common

/**
 * Paging direction from a cursor.
 */
enum class FetchDirection {
    BEFORE,
    AFTER
}
