/*
 * Exposes the SDK's feature objects (messaging, cloud save, player identity, stats, leaderboards,
 * achievements) through the NetflixSdkComponents interface by handing each request to a single
 * NfSdkManager built at construction. Every method passes the call straight through, so the
 * lifetime, caching and threading of the returned objects are up to that manager; this class keeps
 * no state besides the reference.
 */
package com.netflix.nfgsdk.sdkimpl;

import android.content.Context;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;
import com.netflix.games.achievements.Achievements;
import com.netflix.nfgsdk.internal.NfSdkManager;

/**
 * Implementation of the main netflix games SDK.  This an adapter that wraps our internal
 * SDK implementation and provides a proxy for the various capabilities that are offered
 * upon it.
 *
 */
public final class NetflixGameSdk implements NetflixSdkComponents {

  /**
   * Created once in the constructor and never reassigned, so every getter and the event receiver
   * registration reach the same manager instance for the lifetime of this object.
   */
  private final NfSdkManager sdkImpl;
  
  public NetflixGameSdk(Context applicationContext) {
    // A null context is rejected with an unchecked exception before any manager is built, so the
    // constructor never finishes with the field unset.
    if (applicationContext == null) {
      throw new RuntimeException("applicationContext can't be null");
    }

    sdkImpl = new NfSdkManager(applicationContext);
  }

  @Override
  public NetflixSdk getNetflixSdk() {
    return sdkImpl.getNetflixSdk();
  }

  @Override
  public void registerEventReceiver(NetflixSdkEventHandler eventReceiver) {
    sdkImpl.registerEventReceiver(eventReceiver);
  }

  @Override
  public NetflixMessaging getNetflixMessaging() {
    return sdkImpl.getNetflixMessaging();
  }

  @Override
  public CloudSave getCloudSave() {
    return sdkImpl.getCloudSave();
  }

  @Override
  public NetflixPlayerIdentity getNetflixPlayerIdentity() {
    return sdkImpl.getNetflixPlayerIdentity();
  }

  @Override
  public Stats getStats() {
    return sdkImpl.getStats();
  }

  @Override
  public Leaderboards getLeaderboards() {
    return sdkImpl.getLeaderboards();
  }

  @Override
  public Achievements getAchievements() {
    return sdkImpl.getAchievements();
  }
}
