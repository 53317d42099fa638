/* Stand-in for the outside MSL library's asymmetric-key crypto context (a type only: the stand-in signs and verifies nothing). */
package com.netflix.msl.c;

import java.security.PrivateKey;
import java.security.PublicKey;

public class NetworkError extends values {
    public enum ParseError { SIGN_VERIFY }

    /**
     * The identity, both keys and the mode are all ignored here. MSL's asymmetric crypto context
     * keeps them so that it can sign and verify.
     */
    public NetworkError(String identity, PrivateKey privateKey, PublicKey publicKey, ParseError mode) {
    }
}
