/*
 * Holds device authentication data: an identity, an optional device unique ID, an application ID
 * and key version, an optional device token, and an HMAC. One constructor builds the data locally
 * and computes the HMAC over a byte concatenation of the other fields. The other constructor reads
 * every field, including the HMAC, from a received MSL object without recomputing it. ParseError
 * writes the fields back under the same keys the reading constructor uses, and equals and hashCode
 * compare all fields by content.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

/**
 * <p>Device authentication data.</p>
 * 
 *
 */
public final class DeviceAuthData extends ParseError {
    /**
     * <p>
     * Create new authentication data for an application on a device. The
     * application HMAC is generated over the serialized authentication data.
     * </p>
     * 
     * @param identity the entity identity.
     * @param uniqueId device unique identifier. May be null.
     * @param appInfo application ID and version.
     * @param hmacProvider HMAC generator.
     * @param token device token. May be null.
     * @throws MslEntityAuthException if there is an encoding error.
     * @throws MslCryptoException if there is a crypto error.
     */
    public DeviceAuthData(final String identity, final String uniqueId, final com.netflix.msl.g.NetworkError appInfo, final com.netflix.msl.client.a.ParseError hmacProvider, final byte[] token) throws MslEntityAuthException, MslCryptoException {
        // The fields are assigned before serializeAuthData runs because it reads them; running the
        // HMAC step first would hit a null identity and fail.
        super(values.ServerError);
        this.identity = identity;
        this.deviceUniqueId = uniqueId;
        this.appInfo = appInfo;
        this.deviceToken = token;
        
        // Generate the HMAC.
        final byte[] authData = serializeAuthData();
        try {
            // The HMAC input is only the serialized fields; a crypto failure is rewrapped with the
            // AuthFailureError.Device code, with the original as its cause.
            appHmac = hmacProvider.NoConnectionError(authData).JSONException();
        } catch (final MslCryptoException e) {
            throw new MslCryptoException(com.netflix.msl.AuthFailureError.Device, e);
        }
    }

    /**
     * Create a new device authentication data instance representing the data in
     * the provided MSL object.
     * 
     * @param authdata MSL object representation.
     * @throws MslEncodingException if there is an error parsing the encoding.
     */
    DeviceAuthData(final com.netflix.msl.io.TimeoutError authdata) throws MslEncodingException {
        super(values.ServerError);
        // Any MslEncoderException from these reads becomes MslEncodingException, with the whole
        // object in its message.
        try {
            this.identity = authdata.Request$ResourceLocationType("identity");
            this.deviceUniqueId = authdata.AuthFailureError("devuniq", "");
            final String appId = authdata.Request$ResourceLocationType("appid");
            final int appKeyVersion = authdata.ParseError("appkeyversion");
            this.appInfo = new com.netflix.msl.g.NetworkError(appId, appKeyVersion);
            this.deviceToken = authdata.AuthFailureError("devicetoken", (byte[])null);
            // apphmac is kept as received; this class never checks it against serializeAuthData.
            this.appHmac = authdata.NetworkError("apphmac");
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(com.netflix.msl.NetworkError.JSONException, "unauthenticated authdata " + authdata, e);
        }
    }
    
    /**
     * <p>
     * Serialize the application authentication data for the purpose of generating the HMAC. The
     * returned matches what will be encoded within the message.
     * </p>
     * 
     * @return the byte representation of the application authentication data.
     * @throws MslEntityAuthException if there is an error generating the list of data.
     */
    private byte[] serializeAuthData() throws MslEntityAuthException {
        try {
            final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Bytes are appended in a fixed order with no separators: identity, unique ID if
            // non-null, app ID, key version as decimal text, and token if non-null. For identity
            // "dev1", no unique ID, app ID "app", version 3 and no token, the input is the UTF-8
            // bytes of "dev1app3".
            buffer.write(identity.getBytes(StandardCharsets.UTF_8));
            if (deviceUniqueId != null)
                buffer.write(deviceUniqueId.getBytes(StandardCharsets.UTF_8));
            buffer.write(appInfo.JSONException().getBytes(StandardCharsets.UTF_8));
            buffer.write(String.valueOf(appInfo.ParseError()).getBytes(StandardCharsets.UTF_8));
            if (deviceToken != null)
                buffer.write(deviceToken);
            return buffer.toByteArray();
        } catch (final IOException e) {
            // ByteArrayOutputStream only inherits the IOException from OutputStream.write; any
            // such failure is reported as MslInternalException.
            throw new MslInternalException("Failed to serialize authdata for appid  hmac");
        }
    }
    
    /** @return the entity identity. */
    @Override
    public final String AuthFailureError() {
        return identity;
    }

    /** Encodes the authentication data into a new MSL object. */
    @Override
    public final com.netflix.msl.io.TimeoutError ParseError(final com.netflix.msl.io.Request request, final com.netflix.msl.io.VolleyError holder) {
        final com.netflix.msl.io.TimeoutError authdata = request.ParseError();
        authdata.JSONException("identity", identity);
        authdata.JSONException("devuniq", deviceUniqueId);
        authdata.JSONException("appid", appInfo.JSONException());
        authdata.JSONException("appkeyversion", appInfo.ParseError());
        authdata.JSONException("devicetoken", deviceToken);
        authdata.JSONException("apphmac", appHmac);
        return authdata;
    }
    
    @Override
    public final boolean equals(final Object nevermind) {
        // Equality includes the superclass check and compares the byte arrays by content;
        // Objects.equals and Arrays.equals also accept a null unique ID and a null token.
        if (nevermind == this) return true;
        if (!(nevermind instanceof DeviceAuthData)) return false;
        final DeviceAuthData that = (DeviceAuthData)nevermind;
        return super.equals(nevermind) &&
               identity.equals(that.identity) &&
               Objects.equals(deviceUniqueId, that.deviceUniqueId) &&
               Arrays.equals(deviceToken, that.deviceToken) &&
               Arrays.equals(appHmac, that.appHmac) &&
               appInfo.equals(that.appInfo);
    }
    
    @Override
    public final int hashCode() {
        // This XORs the same fields that equals uses, with content hashes for the arrays, so equal
        // objects hash alike.
        return super.hashCode() ^
               identity.hashCode() ^
               Objects.hashCode(deviceUniqueId) ^
               appInfo.hashCode() ^
               Arrays.hashCode(appHmac) ^
               Arrays.hashCode(deviceToken);
    }
    
    /** Entity identity. */
    private final String identity;
    /** Device unique ID. */
    private final String deviceUniqueId;
    /** Application information. */
    private final com.netflix.msl.g.NetworkError appInfo;
    /** Device token. */
    private final byte[] deviceToken;
    
    /** Application HMAC. */
    private final byte[] appHmac;
}
