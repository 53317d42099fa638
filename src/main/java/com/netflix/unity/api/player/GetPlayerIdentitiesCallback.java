package com.netflix.unity.api.player;

import com.netflix.android.api.player.NetflixPlayerIdentity;

/**
 * Result callback implemented on the Unity side.
 */
public interface GetPlayerIdentitiesCallback extends NetflixPlayerIdentity.GetPlayerIdentitiesCallback {
}
