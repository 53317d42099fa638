/*
 * Declares the operations a Unity bridge can call: authentication and UI toggles, locale, crash
 * config, push and deep-link notifications, cloud save slots, player identity, leaderboards,
 * stats, achievements and event logging. Most data requests return void and hand results to a
 * callback object, while getCurrentPlayer, getCrashReporterConfig and getTestParams return values
 * directly. Initialization and version queries are not declared here, so code holding only this
 * type cannot call init.
 */
package com.netflix.unity.api;

import android.app.Activity;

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

public interface UnitySdkApi {
  void sendCLEvent(String eventID, String data);

  void checkUserAuth(Activity context);

  /**
   * Still declared, and implemented by NfUnitySdk, which forwards it behind the same init check as
   * the other UI calls.
   */
  @Deprecated
  void showNetflixMenu(Activity context, int menuStyle);
  @Deprecated
  void hideNetflixMenu(Activity context);

  void showNetflixAccessButton(Activity context);
  void hideNetflixAccessButton(Activity context);

  void setLocale(String language, String country, String variant);

  NetflixCrashConfig getCrashReporterConfig();

  void registerNetflixCallback(NetflixPluginCallback unityReceiver);

  void onPushToken(String obtainedToken);

  void onMessagingEvent(int event, String id);

  void onDeeplinkReceived(String parameters, boolean startup);



  void getSlotIds(GetSlotIdsCallback cb);

  /**
   * The data parameter is named base64Data here; NfUnitySdk passes the string through without
   * encoding or decoding it.
   */
  void saveSlot(String slotId, String base64Data, CloudSaveCallback cb);

  void readSlot(String slotId, CloudSaveCallback cb);

  void deleteSlot(String slotId,CloudSaveCallback cb);

  void resolveConflict(String slotId, int resolvation, CloudSaveCallback cb);




  PlayerIdentity getCurrentPlayer();

  void getPlayerIdentities(String[] playerIds, GetPlayerIdentitiesCallback cb);




  void getTopEntries(String leaderboardId, int pageSize, LeaderboardEntriesCallback leaderboardCallback);

  void getMoreEntries(String leaderboardId, String cursor, int prevOffset, int nextOffset,
                               LeaderboardEntriesCallback leaderboardCallback);

  void getEntriesAroundCurrentPlayer(String leaderboardId, int half, LeaderboardEntriesCallback leaderboardCallback);

  void getCurrentPlayerEntry(String leaderboardId, LeaderboardEntryCallback cb);

  void getLeaderboardInfo(String leaderboardId, LeaderboardInfoCallback cb);




  /**
   * Has no callback, in contrast to submitStatNow, which takes a StatsCallback.
   */
  void submitStat(String statId, long value);

  void submitStatNow(String statId, long value, StatsCallback cb);

  void getAggregatedStat(String statId, StatsCallback cb);




  void getAchievements(GetAchievementsCallback cb);

  void showAchievementsPanel();
  void unlockAchievement(String id, UnlockAchievementCallback cb);




  void logToEventSink(String alias, String payload);

  String getTestParams();
}
