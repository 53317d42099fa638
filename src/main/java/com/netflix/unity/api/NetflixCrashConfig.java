package com.netflix.unity.api;

/**
 * Crash reporter settings handed to the Unity side.
 */
public class NetflixCrashConfig {
}
