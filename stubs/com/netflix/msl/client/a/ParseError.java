/* Stand-in for the outside MSL library's HMAC provider interface (the stand-in computes no HMAC itself). */
package com.netflix.msl.client.a;

import com.netflix.msl.MslCryptoException;

public interface ParseError {
    /** A computed HMAC. */
    interface Result {
        byte[] JSONException() throws MslCryptoException;
    }

    Result NoConnectionError(byte[] data) throws MslCryptoException;
}
