package com.netflix.unity.api;

/**
 * Receives SDK events on the Unity side; the Unity plugin implements it.
 */
public interface NetflixPluginCallback {
}
