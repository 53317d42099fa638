/*
 * Declares what the MSL code needs from a crypto manager, and CryptoManagers supplies the only
 * implementation shown. NoConnectionError, ParseError and NetworkError are each overloaded, so the
 * parameter list picks the operation. The forms that take a session, a key set id and byte arrays
 * work on data bytes. The shorter forms handle sessions and keys.
 */
package com.netflix.mediaclient.service.deviceauth.d

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse

/**
 * A crypto manager over the device's DRM: key request and response, key restore, and the cipher
 * and signature operations of a crypto session with a key set.
 */
interface CryptoManager {
    /**
     * CryptoManagers.get hands a manager out only when this matches the kind asked for.
     */
    fun getType(): CryptoProviderType

    fun NoConnectionError(session: CreateSSOTokenResponse, keyId: RegisterPushConsentResponse, data: ByteArray): ByteArray

    fun JSONException(session: CreateSSOTokenResponse, keyId: RegisterPushConsentResponse, data: ByteArray, signature: ByteArray): Boolean

    fun ParseError(session: CreateSSOTokenResponse, keyId: RegisterPushConsentResponse, data: ByteArray, iv: ByteArray): ByteArray

    fun NetworkError(session: CreateSSOTokenResponse, keyId: RegisterPushConsentResponse, data: ByteArray, iv: ByteArray): ByteArray

    /** Provides the key response to a key request; the session holding the keys. */
    fun ParseError(keyRequest: com.netflix.msl.a.`Request$ResourceLocationType`, data: ByteArray): CreateSSOTokenResponse

    /** Restores the keys of a key set into a new session. */
    fun NetworkError(keyId: RegisterPushConsentResponse): CreateSSOTokenResponse

    /** Closes the session. */
    fun NoConnectionError(session: CreateSSOTokenResponse)

    /** A new key request. */
    fun newKeyRequest(): com.netflix.msl.a.`Request$ResourceLocationType`
}
