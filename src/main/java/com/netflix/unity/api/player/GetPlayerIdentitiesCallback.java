package com.netflix.unity.api.player;

/**
 * Result callback implemented on the Unity side.
 */
public interface GetPlayerIdentitiesCallback {
}
