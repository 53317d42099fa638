/*
 * Adapts a CryptoManager to the MslCryptoManager interface by forwarding each call to the delegate
 * given at construction, its only state. Arguments and results pass through unchanged, and
 * exceptions from the delegate reach the caller, since the adapter adds no checks. Several methods
 * forward to a delegate method of a different name, so this mapping must be kept when either side
 * changes.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

final class CryptoAdapter implements com.netflix.msl.client.e.MslCryptoManager {

    private final com.netflix.mediaclient.service.deviceauth.d.CryptoManager delegate;

    CryptoAdapter(com.netflix.mediaclient.service.deviceauth.d.CryptoManager delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the name string of whatever the delegate's getType reports.
     */
    @Override
    public final String JSONException() {
        return this.delegate.getType().name();
    }

    @Override
    public final byte[] NoConnectionError(CreateSSOTokenResponse leaf, RegisterPushConsentResponse keyId, byte[] initVector) {
        return this.delegate.NoConnectionError(leaf, keyId, initVector);
    }

    @Override
    public final boolean JSONException(CreateSSOTokenResponse leaf, RegisterPushConsentResponse keyId, byte[] data, byte[] signature)
    {
        return this.delegate.JSONException(leaf, keyId, data, signature);
    }

    /**
     * Forwards to the delegate's ParseError with the same four arguments in the same order.
     */
    @Override
    public final byte[] AuthFailureError(CreateSSOTokenResponse leaf, RegisterPushConsentResponse keyId, byte[] initVector, byte[] key)
    {
        return this.delegate.ParseError(leaf, keyId, initVector, key);
    }

    /**
     * Told apart from the three-argument overload only by arity; it maps to the delegate's
     * NetworkError, not NoConnectionError.
     */
    @Override
    public final byte[] NoConnectionError(CreateSSOTokenResponse leaf, RegisterPushConsentResponse keyId, byte[] data, byte[] other)
    {
        return this.delegate.NetworkError(leaf, keyId, data, other);
    }

    @Override
    public final CreateSSOTokenResponse NoConnectionError(com.netflix.msl.a.Request$ResourceLocationType key, byte[] data)
            throws ProvideKeyResponseFailedException
    {
        return delegate.ParseError(key, data);
    }

    /**
     * Maps to the delegate's one-argument NetworkError; a RestoreKeyFailedException thrown there
     * reaches the caller.
     */
    @Override
    public final CreateSSOTokenResponse JSONException(RegisterPushConsentResponse keyId)
            throws RestoreKeyFailedException
    {
        return delegate.NetworkError(keyId);
    }

    /**
     * Maps to the delegate's NoConnectionError with the single leaf.
     */
    @Override
    public final void AuthFailureError(CreateSSOTokenResponse leaf)
    {
        this.delegate.NoConnectionError(leaf);
    }
}
