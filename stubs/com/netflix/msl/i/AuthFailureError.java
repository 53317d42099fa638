/* Stand-in for the outside MSL library's entity-authentication store interface (the app's NetworkUtils implements it). */
package com.netflix.msl.i;

import com.netflix.msl.MslEntityAuthException;

public interface AuthFailureError {
    /** Throws unless the identity may authenticate with the scheme. */
    void ParseError(String identity, com.netflix.msl.d.Request scheme) throws MslEntityAuthException;
}
