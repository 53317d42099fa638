/* Stand-in for the outside MSL library's key-request data provider (an interface the message context calls). */
package com.netflix.msl.client;

import com.netflix.msl.MslKeyExchangeException;

public interface ServerError {
    /** The key-request data to send, or null. */
    com.netflix.msl.a.AuthFailureError reinitForVppa() throws MslKeyExchangeException;
}
