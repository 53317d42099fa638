/* Stand-in for the outside MSL library's encoding exception (plain). */
package com.netflix.msl;

public class MslEncodingException extends MslException {
    public MslEncodingException(NetworkError error, String message, Throwable cause) {
        super(error, message, cause);
    }
}
