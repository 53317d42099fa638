/* Stand-in for the outside MSL library's device error codes (plain). */
package com.netflix.msl;

public final class AuthFailureError {
    public static final NetworkError Device = new NetworkError(100, "Device authentication data cannot be computed.");

    private AuthFailureError() {
    }
}
