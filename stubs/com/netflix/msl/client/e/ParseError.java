/* Stand-in for the outside MSL library's device-authentication settings: application info and device token. */
package com.netflix.msl.client.e;

public final class ParseError {
    private final com.netflix.msl.g.NetworkError appInfo;
    private final byte[] deviceToken;

    public ParseError(com.netflix.msl.g.NetworkError appInfo, byte[] deviceToken) {
        this.appInfo = appInfo;
        this.deviceToken = deviceToken;
    }
}
