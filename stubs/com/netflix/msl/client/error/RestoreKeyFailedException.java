/* Stand-in for the outside MSL library's DRM failure RestoreKeyFailedException (plain). */
package com.netflix.msl.client.error;

public class RestoreKeyFailedException extends Exception {
    public RestoreKeyFailedException(String message) {
        super(message);
    }
}
