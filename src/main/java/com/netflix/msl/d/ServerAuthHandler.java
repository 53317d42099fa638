/*
 * Handles device authentication data: create parses a DeviceAuthData from the MSL object, and
 * authenticate only asks the authentication store to check the identity under this handler's
 * scheme. The device HMAC and the other fields are not examined here. On success, authenticate
 * returns a fresh com.netflix.msl.c.ServerError built with no arguments.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

/**
 * Device authentication handler. Checks the identity of device
 * authentication data.
 */
public final class ServerAuthHandler extends AuthHandler {
    /**
     * Create a new device authentication data handler.
     * 
     * @param authenticationUtil the authentication utility.
     */
    public ServerAuthHandler(final com.netflix.msl.i.AuthFailureError authenticationUtil) {
        // getRequest returns this scheme, which authenticate hands to the store along with the
        // identity.
        super(Request.JSONException);
        authStore = authenticationUtil;
    }

    @Override
    public final ParseError create(final com.netflix.msl.i.NoConnectionError ctx, final com.netflix.msl.io.TimeoutError reader) throws MslEncodingException {
        return new DeviceAuthData(reader);
    }
    
    @Override
    public final com.netflix.msl.c.values authenticate(final com.netflix.msl.i.NoConnectionError ctx, final ParseError authdata) throws MslEntityAuthException {
        try {
            // Any other data type is a programming error; the MslInternalException passes through
            // the catch below unchanged.
            if (!(authdata instanceof DeviceAuthData)) {
                final String editText = "Incorrect authentication data type " + authdata.getClass().getName() + ".";
                throw new MslInternalException(editText);
            }
            final DeviceAuthData deviceAuthdata = (DeviceAuthData)authdata;
            
            // Extract identity.
            final String identity = deviceAuthdata.AuthFailureError();
            
            // Check the identity against the authentication store.
            authStore.ParseError(identity, getRequest());
            
            // Return the entity authentication result.
            return new com.netflix.msl.c.ServerError();
        } catch (final Throwable thrown) {
            // This rethrows any failure, including checked exceptions from the store, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }
    
    /** Rethrows any throwable, including undeclared checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /** Authentication store. */
    private com.netflix.msl.i.AuthFailureError authStore;
}
