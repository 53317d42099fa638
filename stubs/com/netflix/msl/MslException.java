/* Stand-in for the outside MSL library's base exception (plain, no cryptography). */
package com.netflix.msl;

public class MslException extends Exception {
    private final NetworkError error;

    public MslException(NetworkError error, String message, Throwable cause) {
        super(error + (message == null ? "" : ": " + message), cause);
        this.error = error;
    }

    public final NetworkError getError() {
        return error;
    }
}
