/*
 * Lists the crypto manager kinds and maps a provider name to one by exact, case-sensitive match of
 * the entry name.
 */
package com.netflix.mediaclient.service.deviceauth.d

/** The kinds of crypto manager, looked up by name. */
enum class CryptoProviderType {
    /** No DRM: the device gives the SDK none (see CryptoManagers). */
    NONE;

    /**
     * Example: fromName("NONE") gives NONE, while "none" or null gives null.
     */
    companion object {
        /** The kind of this name, null for an unknown name. */
        @JvmStatic
        fun fromName(name: String?): CryptoProviderType? = entries.firstOrNull { it.name == name }
    }
}
