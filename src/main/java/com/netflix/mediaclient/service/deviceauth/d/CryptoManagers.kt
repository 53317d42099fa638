/*
 * Holds one shared manager of kind NONE. getDefault always returns it, and get returns it only for
 * NONE. Any other kind gives null, and MslClientServiceProviderImpl then logs that it could not
 * create that provider. Every method that would produce a session throws, so this manager never
 * hands out a session for the other methods to use.
 */
package com.netflix.mediaclient.service.deviceauth.d

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException

/**
 * Makes the crypto managers. The SDK runs here without a DRM the device gives it (the MSL
 * stand-in exchanges no keys): the default manager is of kind NONE, its key requests and restores
 * fail with the MSL errors for them and it refuses every cipher operation.
 */
object CryptoManagers {
    /**
     * Created with the object and shared by all callers; it has no fields, so one instance serves
     * everyone.
     */
    private val none = object : CryptoManager {
        override fun getType() = CryptoProviderType.NONE

        override fun NoConnectionError(session: CreateSSOTokenResponse, keyId: RegisterPushConsentResponse, data: ByteArray): ByteArray = refuse()

        override fun JSONException(session: CreateSSOTokenResponse, keyId: RegisterPushConsentResponse, data: ByteArray, signature: ByteArray): Boolean = refuse()

        override fun ParseError(session: CreateSSOTokenResponse, keyId: RegisterPushConsentResponse, data: ByteArray, iv: ByteArray): ByteArray = refuse()

        override fun NetworkError(session: CreateSSOTokenResponse, keyId: RegisterPushConsentResponse, data: ByteArray, iv: ByteArray): ByteArray = refuse()

        // Key steps throw the MSL exception for their own step, while the cipher and signature
        // calls go through refuse().
        override fun ParseError(keyRequest: com.netflix.msl.a.`Request$ResourceLocationType`, data: ByteArray): CreateSSOTokenResponse =
            throw ProvideKeyResponseFailedException("No DRM on this device")

        override fun NetworkError(keyId: RegisterPushConsentResponse): CreateSSOTokenResponse =
            throw RestoreKeyFailedException("No DRM on this device")

        // A no-op rather than a refusal, since this manager never produces a session that could
        // need closing.
        override fun NoConnectionError(session: CreateSSOTokenResponse) {
        }

        // MslClientServiceProviderImpl.newKeyRequest forwards here, so every MSL key request fails
        // with this exception.
        override fun newKeyRequest(): com.netflix.msl.a.`Request$ResourceLocationType` =
            throw KeyRequestFailedException("No DRM on this device")

        // Returning Nothing lets one helper serve as the body of functions returning ByteArray and
        // Boolean alike.
        private fun refuse(): Nothing = throw UnsupportedOperationException("No DRM on this device")
    }

    /** The default crypto manager. */
    @JvmStatic
    fun getDefault(): CryptoManager = none

    /** The crypto manager of this kind, null when the device has none. */
    @JvmStatic
    fun get(type: CryptoProviderType): CryptoManager? = none.takeIf { it.getType() == type }
}
