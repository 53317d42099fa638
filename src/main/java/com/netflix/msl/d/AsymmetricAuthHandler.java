/*
 * Builds NetworkError authentication data from an MSL object and authenticates it in two steps:
 * the request store first confirms the requesting identity, then the key store supplies the public
 * and private keys for the native identity. The scheme, key store, request store and local
 * identity are fixed at construction. The result carries the requesting identity with both keys,
 * for signing and verifying.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Asymmetric keys authentication handler. Looks up the public and private
 * keys of the authenticating entity in a key store.
 *
 */
public final class AsymmetricAuthHandler extends AuthHandler {
    /**
     * Create a new asymmetric keys authentication handler. No local identity is
     * specified.
     * 
     * @param keyStore the asymmetric keys key store.
     * @param authStore the key request store.
     */
    public AsymmetricAuthHandler(final NoConnectionError keyStore, final com.netflix.msl.i.AuthFailureError authStore) {
        // Without a local identity, nativeIdentity.equals(null) is always false, so authenticate
        // always requires a public key.
        this(null, keyStore, authStore);
    }
    
    /**
     * Create a new asymmetric keys authentication handler with the specified
     * local identity.
     * 
     * @param localIdentity the local entity identity.
     * @param keyStore the asymmetric keys key store.
     * @param authStore the key request store.
     */
    private AsymmetricAuthHandler(final String localIdentity, final NoConnectionError keyStore, final com.netflix.msl.i.AuthFailureError authStore) {
        // getRequest returns this scheme, and authenticate passes it to the request store.
        super(Request.NoConnectionError);
        this.localIdentity = localIdentity;
        this.keyStore = keyStore;
        this.authStore = authStore;
    }
    
    @Override
    public final ParseError create(final com.netflix.msl.i.NoConnectionError ctx, final com.netflix.msl.io.TimeoutError authdata) throws MslEncodingException, MslCryptoException {
        return new NetworkError(authdata);
    }

    @Override
    public final com.netflix.msl.c.values authenticate(final com.netflix.msl.i.NoConnectionError ctx, final ParseError authdata) throws MslEntityAuthException {
        try {
            // A wrong data type is reported as MslInternalException, which the catch below
            // rethrows unchanged.
            if (!(authdata instanceof NetworkError)) {
                final String editText = "Incorrect authentication data type " + authdata.getClass().getName() + ".";
                throw new MslInternalException(editText);
            }
            final NetworkError networkAuthData = (NetworkError)authdata;
            
            // Verify that we know who is making the request.
            final String identity = networkAuthData.AuthFailureError();
            // This runs before any key lookup, so a requester the store rejects never reaches the
            // key store.
            authStore.ParseError(identity, getRequest());
            
            // Find the corresponding public and private keys.
            final String nativeIdentity = networkAuthData.NetworkError();
            // Either key may come back null; the checks below need the private key when the native
            // identity equals the local identity, and the public key otherwise.
            final PublicKey publicKey = keyStore.JSONException(nativeIdentity);
            final PrivateKey privateKey = keyStore.AuthFailureError(nativeIdentity);
            
            // If the identity is the local identity, it would require the private
            // key to authenticate.
            if (nativeIdentity.equals(localIdentity) && privateKey == null)
                throw new MslEntityAuthException(com.netflix.msl.NetworkError.reInit, nativeIdentity).NetworkError(networkAuthData);
            
            // If the identity is not the local identity then it requires the
            // public key to authenticate.
            if (!nativeIdentity.equals(localIdentity) && publicKey == null)
                throw new MslEntityAuthException(com.netflix.msl.NetworkError.resetSequence, nativeIdentity).NetworkError(networkAuthData);
            
            // Return the matching authentication data.
            return new com.netflix.msl.c.NetworkError(identity, privateKey, publicKey, com.netflix.msl.c.NetworkError.ParseError.SIGN_VERIFY);
        } catch (final Throwable thrown) {
            // Every throwable, checked or not, leaves unwrapped even though only
            // MslEntityAuthException is declared.
            throw sneakyThrow(thrown);
        }
    }
    
    /** Rethrows any throwable, including undeclared checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is; the return
        // type only lets callers write throw sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
    
    /** Local entity identity. */
    private final String localIdentity;
    
    /** Asymmetric keys key store. */
    private final NoConnectionError keyStore;
    /** Request store. */
    private final com.netflix.msl.i.AuthFailureError authStore;
}
