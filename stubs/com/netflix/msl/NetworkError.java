/* Stand-in for the outside MSL library's error codes: a code and a message, only the ones the sources name. */
package com.netflix.msl;

public final class NetworkError {
    public static final NetworkError JSONException = new NetworkError(1, "Encoding error.");
    public static final NetworkError getSequence = new NetworkError(2, "Entity authentication scheme not supported.");
    public static final NetworkError reInit = new NetworkError(3, "Private key of the local entity not found.");
    public static final NetworkError resetSequence = new NetworkError(4, "Public key of the entity not found.");

    private final int code;
    private final String message;

    NetworkError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "MslError{" + code + ", " + message + "}";
    }
}
