/*
 * Declares the store the account's apps share as two blobs. Each is read asynchronously through a
 * callback that both judges and receives it, and each is written from only what the caller knows.
 */
package com.netflix.nfgsdk.internal.storage

/**
 * The store the account's apps share: the last logout written by one of them, and the SSO token
 * one of them made for the others.
 */
interface NgpStoreApi {
    /** Told the stored blob once read; isResponseValid decides which blob counts. */
    interface NoConnectionError<T> {
        fun onNgpStoreReadDone(logoutStore: T?)

        /**
         * Typed nullable, though NgpStore asks it only about a blob it actually read.
         */
        fun isResponseValid(logoutStore: T?): Boolean
    }

    /** A logout, written by the package named writer at the time given. */
    class LogoutStoreBlob(val writer: String?, val time: Long)

    /** An SSO token (null once deleted), written by the package named writer at the time given. */
    class SsoStoreBlob(val token: String?, val writer: String?, val time: Long)

    fun readLogoutStore(callback: NoConnectionError<LogoutStoreBlob>)

    fun readSsoStore(callback: NoConnectionError<SsoStoreBlob>)

    /** Writes the token, or its deletion when null, to the stores of all the account's apps. */
    fun writeSsoStore(token: String?)

    /** Writes a logout by this app, now, to the stores of all the account's apps. */
    fun writeLogoutStore()
}
