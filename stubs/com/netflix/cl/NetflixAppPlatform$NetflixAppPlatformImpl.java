package com.netflix.cl;

/**
 * Stand-in for the client-logging library (outside code, not served): the platform an Android app
 * implements and starts the {@link Logger} with.
 */
public interface NetflixAppPlatform$NetflixAppPlatformImpl extends Platform {
}
