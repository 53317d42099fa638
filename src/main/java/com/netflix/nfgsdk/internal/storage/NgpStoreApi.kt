package com.netflix.nfgsdk.internal.storage

/**
 * The store the account's apps share: the last logout written by one of them.
 */
interface NgpStoreApi {
    /** Told the stored blob once read; isResponseValid decides which blob counts. */
    interface NoConnectionError<T> {
        fun onNgpStoreReadDone(logoutStore: T?)

        fun isResponseValid(logoutStore: T?): Boolean
    }

    /** A logout, written by the package named writer at the time given. */
    class LogoutStoreBlob(val writer: String?, val time: Long)

    fun readLogoutStore(callback: NoConnectionError<LogoutStoreBlob>)
}
