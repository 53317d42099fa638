/* Stand-in for the outside MSL library's application info: application id and key version. */
package com.netflix.msl.g;

import java.util.Objects;

public final class NetworkError {
    private final String appId;
    private final int keyVersion;

    public NetworkError(String appId, int keyVersion) {
        this.appId = appId;
        this.keyVersion = keyVersion;
    }

    public String JSONException() {
        return appId;
    }

    public int ParseError() {
        return keyVersion;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NetworkError && Objects.equals(appId, ((NetworkError) other).appId)
                && keyVersion == ((NetworkError) other).keyVersion;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(appId) ^ keyVersion;
    }
}
