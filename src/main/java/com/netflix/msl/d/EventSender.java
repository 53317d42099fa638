/*
 * Identity-only authentication data under the Request.JSONException scheme. It holds one identity
 * string, returns it from AuthFailureError, encodes it as a single identity field, and compares
 * and hashes by that identity plus the superclass state.
 */
package com.netflix.msl.d;

/**
 * <p>Identity-only authentication data.</p>
 * 
 * <p>Carries an identity and no further credentials.</p>
 *
 */
public final class EventSender extends ParseError {
    /**
     * Create a new identity-only authentication data.
     * 
     * @param identity the identity.
     */
    public EventSender(final String identity) {
        super(Request.JSONException);
        // The identity is not checked for null here, but equals and hashCode call methods on it,
        // so a null identity makes them throw.
        this.identity = identity;
    }

    /** @return the identity. */
    @Override
    public final String AuthFailureError() {
        return identity;
    }

    /** Encodes the identity into a new MSL object. */
    @Override
    public final com.netflix.msl.io.TimeoutError ParseError(final com.netflix.msl.io.Request request, final com.netflix.msl.io.VolleyError holder) {
        // Only the identity key is written.
        final com.netflix.msl.io.TimeoutError authdata = request.ParseError();
        authdata.JSONException("identity", identity);
        return authdata;
    }
    
    @Override
    public final boolean equals(final Object nevermind) {
        if (nevermind == this) return true;
        if (!(nevermind instanceof EventSender)) return false;
        final EventSender that = (EventSender)nevermind;
        return super.equals(nevermind) &&
               identity.equals(that.identity);
    }
    
    @Override
    public final int hashCode() {
        return super.hashCode() ^
               identity.hashCode();
    }
    
    /** Identity. */
    private final String identity;
}
