/* Stand-in for the outside MSL library's further entity-authentication schemes (the device-and-application scheme). */
package com.netflix.msl.d;

public final class values extends Request {
    public static final values ServerError = new values("DEVICE_APP");

    private values(String name) {
        super(name);
    }
}
