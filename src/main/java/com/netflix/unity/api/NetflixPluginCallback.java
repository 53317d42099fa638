/*
 * Called by PluginEventHandler, one method per SDK event, with profiles reduced to player ids.
 */
package com.netflix.unity.api;

/**
 * Receives SDK events on the Unity side; the Unity plugin implements it. A player id is null when
 * no profile is signed in.
 */
public interface NetflixPluginCallback {
  void onUserStateChange(String currentPlayerId, String previousPlayerId);

  void onNetflixUiVisible();

  void onNetflixUiHidden();
}
