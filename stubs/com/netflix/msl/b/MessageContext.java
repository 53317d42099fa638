/*
 * Stand-in for the outside MSL library's message context: what a message is to carry and how. The
 * stand-in client (com.netflix.msl.client.MslClient) reads the user id and has the payload written.
 */
package com.netflix.msl.b;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public interface MessageContext {
    /** Re-authentication reason (a type only). */
    interface ParseError {
    }

    boolean isEncrypted();

    boolean isIntegrityProtected();

    boolean isNonReplayable();

    void NoConnectionError(sendPriority builder, boolean handshake) throws MslException;

    /** The user id the message is sent for, or null. */
    String getUserId();

    ServerError getDebugContext();

    com.netflix.msl.j.ParseError getUserAuthData(ParseError reauthCode, boolean renewable, boolean required);

    Set<com.netflix.msl.a.AuthFailureError> getKeyRequestData() throws MslKeyExchangeException;

    /** Writes the payload to the message stream. */
    void writePayload(Request output) throws IOException;

    boolean isSendEntityAuthDataWithMasterToken();

    boolean isRestrictEntityAuthDataWithMasterTokenToRenewal();

    String getRemoteEntityIdentity();

    com.netflix.msl.client.b.valueOf JSONException();

    Map<String, com.netflix.msl.c.values> getServiceTokenCryptoContexts();

    boolean NetworkError();

    void ParseError(com.netflix.msl.io.init url, InputStream input);
}
