/*
 * Serves as the Unity-facing entry point: callers must first run init with an application context,
 * which builds one NfUnitySdkInternal, and every other method then forwards its arguments
 * unchanged to that instance, some with a log line. The applicationContext field acts as the
 * initialized flag: the auth, menu, access button, locale and sendCLEvent calls check it and fail
 * with a hint about init when it is null. The remaining calls, including cloud save, leaderboard,
 * stats and achievement requests, skip that check and go straight to the internal object, passing
 * along the caller's callback objects.
 */
package com.netflix.unity.api;

import android.app.Activity;
import android.content.Context;

import com.netflix.android.api.player.PlayerIdentity;
import com.netflix.unity.api.achievements.GetAchievementsCallback;
import com.netflix.unity.api.achievements.UnlockAchievementCallback;
import com.netflix.unity.api.cloudsave.CloudSaveCallback;
import com.netflix.unity.api.cloudsave.GetSlotIdsCallback;
import com.netflix.unity.api.leaderboards.LeaderboardEntriesCallback;
import com.netflix.unity.api.leaderboards.LeaderboardEntryCallback;
import com.netflix.unity.api.leaderboards.LeaderboardInfoCallback;
import com.netflix.unity.api.player.GetPlayerIdentitiesCallback;
import com.netflix.unity.api.stats.StatsCallback;
import com.netflix.unity.impl.Log;
import com.netflix.unity.impl.NfUnitySdkInternal;

/**
 * This class implements a subset of the netflix SDK API functionality, compatible
 * with unity.
 */
public class NfUnitySdk implements UnitySdkApi {
  /**
   * Log tag shared by every message this class writes.
   */
  private static final String TAG="nf_unitysdk";

  /**
   * Null until init runs, and replaced by each later init call, so state held by an earlier
   * instance is no longer reached through this object.
   */
  private NfUnitySdkInternal sdkImpl;
  /**
   * Read only by ensureApplicationContext to tell whether init has run.
   */
  private Context applicationContext;

  /**
   * The declared InterruptedException is not caught here and reaches the caller; if construction
   * throws, the "init done" line is not logged.
   */
  public void init(Context applicationContext) throws InterruptedException {
    Log.i(TAG, "init start");
    this.applicationContext = applicationContext;
    sdkImpl = new NfUnitySdkInternal(applicationContext);
    Log.i(TAG, "init done");
  }

  public void checkUserAuth(Activity context){
    Log.i(TAG, "CheckUserAuth");
    // The guard runs before the forward, so calling this before init raises the init hint instead
    // of a NullPointerException from the null sdkImpl.
    ensureApplicationContext();
    sdkImpl.checkUserAuth(context);
  }

  public void showNetflixMenu(Activity context, int menuStyle) {
    Log.i(TAG, "showNetflixMenu");
    ensureApplicationContext();
    sdkImpl.showNetflixMenu(context, menuStyle);
  }

  public void hideNetflixMenu(Activity context) {
    Log.i(TAG, "hideNetflixMenu");
    ensureApplicationContext();
    sdkImpl.hideNetflixMenu(context);
  }


  public void showNetflixAccessButton(Activity context) {
    Log.i(TAG, "showNetflixAccessButton");
    ensureApplicationContext();
    sdkImpl.showNetflixAccessButton(context);
  }

  public void hideNetflixAccessButton(Activity context) {
    Log.i(TAG, "hideNetflixAccessButton");
    ensureApplicationContext();
    sdkImpl.hideNetflixAccessButton(context);
  }

  public void setLocale(String language, String country, String variant) {
    Log.i(TAG, "setLocale");
    ensureApplicationContext();
    sdkImpl.setLocale(language, country, variant);
  }

  /**
   * Unlike the UI calls, this has no init guard, so before init the null sdkImpl makes it throw
   * NullPointerException.
   */
  public NetflixCrashConfig getCrashReporterConfig() {
    return sdkImpl.getCrashReporterConfig();
  }

  /**
   * Also unguarded; the callback goes to whichever internal instance exists now, so it must be
   * registered after init.
   */
  public void registerNetflixCallback(NetflixPluginCallback callback) {
    Log.i(TAG, "registerNetflixCallback " + callback);
    sdkImpl.registerNetflixCallback(callback);
  }

  public void onPushToken(final String obtainedToken) {
    Log.i(TAG, "onPushToken");
    sdkImpl.onPushToken(obtainedToken);
  }

  public void onMessagingEvent(int event, String id) {
    Log.i(TAG, "onPushMessageReceived " + event);
    sdkImpl.onMessagingEvent(event, id);
  }

  public void onDeeplinkReceived(String parameters, boolean startup) {
    Log.i(TAG, "onPushMessageReceived " + parameters + " " + startup);
    sdkImpl.onDeeplinkReceived(parameters, startup);
  }
  
  public String getNfgSdkVersion() {
    return sdkImpl.getNfgSdkVersion();
  }

  /**
   * Returns a fixed literal for this wrapper layer, while getNfgSdkVersion asks the internal
   * instance; this one therefore works even before init.
   */
  public String getUnitySdkVersion() {
    return "0.12.1";
  }

  /**
   * Throws an unchecked exception whose message points at init; called only from checkUserAuth,
   * the menu and access button methods, setLocale and sendCLEvent.
   */
  private void ensureApplicationContext() {
    if (this.applicationContext == null) {
      throw new RuntimeException("did you forget to call init?");
    }
  }

  @Override
  public void sendCLEvent(String eventID, String data) {
    Log.i(TAG, "sendCLEvent");
    ensureApplicationContext();
    sdkImpl.sendCLEvent(eventID, data);
  }

  @Override
  public void getSlotIds(GetSlotIdsCallback cb) {
    // This and every method after it forwards straight to sdkImpl with no init check and no
    // logging, handing over the callback object unchanged.
    sdkImpl.getSlotIds(cb);
  }

  @Override
  public void saveSlot(String slotId, String data, CloudSaveCallback cb) {
    sdkImpl.saveSlot(slotId, data, cb);
  }

  @Override
  public void readSlot(String slotId, CloudSaveCallback cb) {
    sdkImpl.readSlot(slotId, cb);
  }

  @Override
  public void deleteSlot(String slotId, CloudSaveCallback cb) {
    sdkImpl.deleteSlot(slotId, cb);
  }

  @Override
  public void resolveConflict(String slotId, int resolution, CloudSaveCallback cb) {
    // The resolution code is passed on as a plain int, with no validation in this class.
    sdkImpl.resolveConflict(slotId, resolution,cb);
  }

  @Override
  public PlayerIdentity getCurrentPlayer() {
    return sdkImpl.getCurrentPlayer();
  }

  @Override
  public void getPlayerIdentities(String[] playerIds, GetPlayerIdentitiesCallback cb) {
    sdkImpl.getPlayerIdentities(playerIds, cb);
  }

  @Override
  public void getTopEntries(String leaderboardId, int pageSize, LeaderboardEntriesCallback cb) {
    sdkImpl.getTopEntries(leaderboardId, pageSize, cb);
  }

  @Override
  public void getMoreEntries(String leaderboardId, String cursor, int prevOffset, int nextOffset, LeaderboardEntriesCallback cb) {
    sdkImpl.getMoreEntries(leaderboardId, cursor, prevOffset, nextOffset, cb);
  }

  @Override
  public void getEntriesAroundCurrentPlayer(String leaderboardId, int half,LeaderboardEntriesCallback cb) {
    sdkImpl.getEntriesAroundCurrentPlayer(leaderboardId, half, cb);
  }

  @Override
  public void getCurrentPlayerEntry(String leaderboardId, LeaderboardEntryCallback cb) {
    sdkImpl.getCurrentPlayerEntry(leaderboardId, cb);
  }

  @Override
  public void getLeaderboardInfo(String leaderboardId, LeaderboardInfoCallback cb) {
    sdkImpl.getLeaderboardInfo(leaderboardId, cb);
  }

  @Override
  public void submitStat(String statId, long value) {
    // Takes no callback, unlike submitStatNow, so this method gives the caller no result for the
    // submission.
    sdkImpl.submitStat(statId, value);
  }

  @Override
  public void submitStatNow(String statId, long value, StatsCallback cb) {
    sdkImpl.submitStatNow(statId, value, cb);
  }

  @Override
  public void getAggregatedStat(String statId, StatsCallback cb) {
    sdkImpl.getAggregatedStat(statId, cb);
  }

  @Override
  public void getAchievements(GetAchievementsCallback cb) {
    sdkImpl.getAchievements(cb);
  }

  @Override
  public void showAchievementsPanel() {
    sdkImpl.showAchievementsPanel();
  }

  @Override
  public void unlockAchievement(String achievementId, UnlockAchievementCallback cb) {
    sdkImpl.unlockAchievement(achievementId, cb);
  }

  @Override
  public void logToEventSink(String eventName, String payload) {
    sdkImpl.logToEventSink(eventName, payload);
  }

  @Override
  public String getTestParams() {
    return sdkImpl.getTestParams();
  }
}
