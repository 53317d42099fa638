/* Stand-in for the outside MSL library's entity-authentication exception (plain). */
package com.netflix.msl;

public class MslEntityAuthException extends MslException {
    private com.netflix.msl.d.ParseError entityAuthData;

    public MslEntityAuthException(NetworkError error, String message) {
        super(error, message, null);
    }

    /** Names the entity authentication data the failure is about; returns this exception. */
    public MslEntityAuthException NetworkError(com.netflix.msl.d.ParseError entityAuthData) {
        this.entityAuthData = entityAuthData;
        return this;
    }
}
