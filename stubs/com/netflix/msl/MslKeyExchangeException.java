/* Stand-in for the outside MSL library's key-exchange exception (plain). */
package com.netflix.msl;

public class MslKeyExchangeException extends MslException {
    public MslKeyExchangeException(NetworkError error, String message) {
        super(error, message, null);
    }
}
