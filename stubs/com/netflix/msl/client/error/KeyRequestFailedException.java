/* Stand-in for the outside MSL library's DRM failure KeyRequestFailedException (plain). */
package com.netflix.msl.client.error;

public class KeyRequestFailedException extends Exception {
    public KeyRequestFailedException(String message) {
        super(message);
    }
}
