/*
 * Holds a local and a remote Slot together; either may be null.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

internal data class SlotPair(val local: Slot?, val remote: Slot?)
