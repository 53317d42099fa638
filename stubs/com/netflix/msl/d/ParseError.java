/* Stand-in for the outside MSL library's entity-authentication data base class: its scheme, identity and encoding. */
package com.netflix.msl.d;

public abstract class ParseError {
    private final Request scheme;

    protected ParseError(Request scheme) {
        this.scheme = scheme;
    }

    /** The entity identity. */
    public abstract String AuthFailureError();

    /** Encodes the authentication data into a new MSL object of the encoder. */
    public abstract com.netflix.msl.io.TimeoutError ParseError(com.netflix.msl.io.Request encoder, com.netflix.msl.io.VolleyError format);

    @Override
    public boolean equals(Object other) {
        return other instanceof ParseError && scheme == ((ParseError) other).scheme;
    }

    @Override
    public int hashCode() {
        return scheme.hashCode();
    }
}
