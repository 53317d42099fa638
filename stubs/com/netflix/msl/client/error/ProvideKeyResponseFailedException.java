/* Stand-in for the outside MSL library's DRM failure ProvideKeyResponseFailedException (plain). */
package com.netflix.msl.client.error;

public class ProvideKeyResponseFailedException extends Exception {
    public ProvideKeyResponseFailedException(String message) {
        super(message);
    }
}
