/*
 * Base for the scheme handlers: each subclass fixes one Request scheme at construction and
 * supplies two steps, create to build authentication data from an MSL object and authenticate to
 * check that data. Callers are expected to pass authenticate the object that the same handler's
 * create returned, because the subclasses reject other types.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;

/**
 * Base authentication handler. Creates authentication data objects and
 * authenticates them.
 */
public abstract class AuthHandler {
    /**
     * Create a new authentication data handler.
     * 
     * @param request the represented authentication scheme.
     */
    protected AuthHandler(final Request request) {
        // The scheme is stored once and never changed, so getRequest always reports the scheme the
        // subclass passed in.
        this.request = request;
    }

    /**
     * @return the request scheme.
     */
    public final Request getRequest() {
        // Both subclasses pass this value to their store when they check an identity.
        return request;
    }
    
    /**
     * Create an authentication data object from the MSL object.
     * 
     * @param ctx the MSL context.
     * @param reader the MSL object.
     * @return the authentication data object.
     * @throws MslEncodingException if the object cannot be constructed.
     * @throws MslCryptoException if the object cannot be constructed due to a
     *         cryptographic error.
     * @throws MslEntityAuthException if the authentication data cannot be
     *         constructed.
     */
    public abstract ParseError create(final com.netflix.msl.i.NoConnectionError ctx, final com.netflix.msl.io.TimeoutError reader) throws MslEncodingException, MslCryptoException, MslEntityAuthException;
    
    /**
     * Authenticate the authentication data, establishing entity authentication
     * data.
     * 
     * @param ctx the MSL context.
     * @param authdata the authentication data object.
     * @return the verified entity authentication data.
     * @throws MslCryptoException if a cryptographic error occurs.
     * @throws MslEntityAuthException if authentication fails.
     */
    public abstract com.netflix.msl.c.values authenticate(final com.netflix.msl.i.NoConnectionError ctx, final ParseError authdata) throws MslCryptoException, MslEntityAuthException;
    
    /** Authentication scheme. */
    private final Request request;
}
