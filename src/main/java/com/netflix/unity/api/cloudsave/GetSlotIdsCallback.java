package com.netflix.unity.api.cloudsave;

/**
 * Result callback implemented on the Unity side.
 */
public interface GetSlotIdsCallback {
}
