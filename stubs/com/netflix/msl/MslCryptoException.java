/* Stand-in for the outside MSL library's cryptographic exception (plain; the stand-in has no cryptography). */
package com.netflix.msl;

public class MslCryptoException extends MslException {
    public MslCryptoException(NetworkError error, Throwable cause) {
        super(error, null, cause);
    }
}
