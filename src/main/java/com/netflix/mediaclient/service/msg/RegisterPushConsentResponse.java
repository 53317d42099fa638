/*
 * Holds a key set ID in two forms, a Base64 string and its raw bytes, and each value-taking
 * constructor derives the other so both are filled. Null, blank or empty input raises
 * IllegalStateException. The nested classes give Gson the shape of a reply whose data object
 * carries registerPushConsent.
 */
package com.netflix.mediaclient.service.msg;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public final class RegisterPushConsentResponse {

    private String keyId;
    private byte[] keyIdBytes;

    /**
     * Leaves both fields null; only the other constructors enforce a non-empty ID.
     */
    public RegisterPushConsentResponse() {
    }

    public RegisterPushConsentResponse(String keyId) {
        boolean isEmpty = keyId == null || "".equals(keyId.trim());
        if (isEmpty) {
            throw new IllegalStateException("Key Set ID can not be empty!");
        } else {
            this.keyId = keyId;

            // DEFAULT decoding turns "AQID" into bytes 1, 2, 3; input decoding to nothing is still
            // rejected below.
            byte[] bytes = Base64.decode(keyId, Base64.DEFAULT);
            this.keyIdBytes = bytes;
            if (bytes == null || bytes.length == 0) {
                throw new IllegalStateException("Key Set ID can not be empty!");
            }
        }
    }

    public RegisterPushConsentResponse(byte[] keyIdBytes) {
        this.keyIdBytes = keyIdBytes;
        if (keyIdBytes == null || keyIdBytes.length == 0) {
            throw new IllegalStateException("Key Set ID can not be empty!");
        }
        // NO_WRAP keeps the result on one line, so bytes 1, 2, 3 give back "AQID".
        this.keyId = Base64.encodeToString(keyIdBytes, Base64.NO_WRAP);
    }

    public final String NoConnectionError() {
        return keyId;
    }

    @Override
    public final String toString() {
        return "KeyId{" +
                this.keyId + '}';
    }

    public final byte[] ParseError() {
        return this.keyIdBytes;
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public static class Data {

        @SerializedName("registerPushConsent")
        RegisterPushConsent registerPushConsent;

    }

    public class RegisterPushConsent {

    }

}
