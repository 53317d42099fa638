package com.netflix.unity.api.cloudsave;

import com.netflix.android.api.cloudsave.CloudSave;

/**
 * Result callback implemented on the Unity side.
 */
public interface GetSlotIdsCallback extends CloudSave.ResultCallback<CloudSave.GetSlotIdsResult> {
}
