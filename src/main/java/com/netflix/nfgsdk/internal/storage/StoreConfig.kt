/*
 * Bundles what a StoreWriter needs: the client context and the executor as plain Java fields, and
 * the provider URIs it writes to, read through getUris.
 */
package com.netflix.nfgsdk.internal.storage

import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService

/**
 * What a shared store works with: the client context, the executor its work runs on and the
 * content-provider URIs of the account's other apps that it writes to.
 */
class StoreConfig(
    @JvmField val clientContext: PlatformClientContext,
    @JvmField val executor: ExecutorService,
    private val uris: List<Uri>
) {
    fun getUris(): List<Uri> = uris
}
