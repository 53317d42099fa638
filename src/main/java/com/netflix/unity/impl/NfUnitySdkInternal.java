/*
 * Adapts the game engine plugin to NfSdkManager. Each public method forwards to the manager or one
 * of its components, turning plugin-side arguments such as base64 text, enum ordinals, offsets and
 * locale parts into the SDK's types. Result callbacks pass straight through, since the plugin's
 * callback interfaces extend the SDK's, or as cb::onResult. Events travel the other way through
 * PluginEventHandler. The manager is the only state, and the two logging methods look up the
 * client session id on every call.
 */
package com.netflix.unity.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.netflix.android.api.cloudsave.CloudSaveResolution;
import com.netflix.android.api.cloudsave.SlotInfo;
import com.netflix.android.api.common.CrashReporterConfig;
import com.netflix.android.api.common.FetchDirection;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixProfile;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.android.api.player.PlayerIdentity;
import com.netflix.android.api.stats.StatItem;
import com.netflix.cl.Logger;
import com.netflix.games.events.Custom;
import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.NfSdkManager;
import com.netflix.unity.api.NetflixCrashConfig;
import com.netflix.unity.api.NetflixPluginCallback;
import com.netflix.unity.api.achievements.GetAchievementsCallback;
import com.netflix.unity.api.achievements.UnlockAchievementCallback;
import com.netflix.unity.api.cloudsave.CloudSaveCallback;
import com.netflix.unity.api.cloudsave.GetSlotIdsCallback;
import com.netflix.unity.api.leaderboards.LeaderboardEntriesCallback;
import com.netflix.unity.api.leaderboards.LeaderboardEntryCallback;
import com.netflix.unity.api.leaderboards.LeaderboardInfoCallback;
import com.netflix.unity.api.player.GetPlayerIdentitiesCallback;
import com.netflix.unity.api.stats.StatsCallback;

/**
 * The Unity bridge's side of the internal SDK: each call goes to the internal SDK's component for
 * it, with the Unity arguments turned into the component's types.
 */
public class NfUnitySdkInternal {
  private static final String TAG = "NfUnitySdkInternal";
  /**
   * Returned as is by getNfgSdkVersion; it is fixed in this class, not asked of the manager.
   */
  private static final String NFG_SDK_VERSION = "0.12.1+426.22f913e8";

  private final NfSdkManager sdk;

  public NfUnitySdkInternal(Context applicationContext) {
    this(new NfSdkManager(applicationContext));
  }

  /**
   * Package-private so that an already built manager can be passed in instead of one made from the
   * context.
   */
  NfUnitySdkInternal(NfSdkManager sdk) {
    this.sdk = sdk;
  }

  public void checkUserAuth(Activity activity) {
    sdk.checkUserAuth(activity);
  }

  public void registerNetflixCallback(NetflixPluginCallback callback) {
    // Each call creates a new handler and registers it with the manager on its own.
    sdk.registerEventReceiver(new PluginEventHandler(callback));
  }

  public String getNfgSdkVersion() {
    return NFG_SDK_VERSION;
  }

  public void getSlotIds(GetSlotIdsCallback cb) {
    sdk.getCloudSave().getSlotIds(cb);
  }

  /** The Unity side hands the slot's data in base64. */
  public void saveSlot(String slotId, String base64Data, CloudSaveCallback cb) {
    // Base64.decode throws IllegalArgumentException on malformed text before any save starts;
    // cb::onResult adapts the plugin callback to the SDK's result type.
    sdk.getCloudSave().saveSlot(slotId, new SlotInfo(Base64.decode(base64Data, Base64.DEFAULT)), cb::onResult);
  }

  public void readSlot(String slotId, CloudSaveCallback cb) {
    sdk.getCloudSave().readSlot(slotId, cb::onResult);
  }

  public void deleteSlot(String slotId, CloudSaveCallback cb) {
    sdk.getCloudSave().deleteSlot(slotId, cb::onResult);
  }

  /** The resolution is the ordinal of CloudSaveResolution. */
  public void resolveConflict(String slotId, int resolution, CloudSaveCallback cb) {
    // Declaration order decides the mapping: 0 picks CloudSaveResolution's first constant.
    sdk.getCloudSave().resolveConflict(slotId, CloudSaveResolution.values()[resolution], cb::onResult);
  }

  public void getTopEntries(String leaderboardId, int pageSize, LeaderboardEntriesCallback cb) {
    sdk.getLeaderboards().getTopEntries(leaderboardId, pageSize, cb);
  }

  /** A next offset pages forward by that many entries; otherwise the previous offset pages back. */
  public void getMoreEntries(String leaderboardId, String cursor, int prevOffset, int nextOffset,
      LeaderboardEntriesCallback cb) {
    // Zero or less counts as no next offset. Prev 10 with next 0 fetches 10 entries before the
    // cursor, while prev 10 with next 25 fetches 25 after it and ignores prev.
    if (nextOffset > 0) {
      sdk.getLeaderboards().getMoreEntries(leaderboardId, cursor, nextOffset, FetchDirection.AFTER, cb);
    } else {
      sdk.getLeaderboards().getMoreEntries(leaderboardId, cursor, prevOffset, FetchDirection.BEFORE, cb);
    }
  }

  public void getEntriesAroundCurrentPlayer(String leaderboardId, int half, LeaderboardEntriesCallback cb) {
    sdk.getLeaderboards().getEntriesAroundCurrentPlayer(leaderboardId, half, cb);
  }

  public void getLeaderboardInfo(String leaderboardId, LeaderboardInfoCallback cb) {
    sdk.getLeaderboards().getLeaderboardInfo(leaderboardId, cb);
  }

  public void submitStat(String statId, long value) {
    // Nothing comes back to the plugin here; submitStatNow is the variant that takes a callback.
    sdk.getStats().submitStat(new StatItem(statId, value));
  }

  public void submitStatNow(String statId, long value, StatsCallback cb) {
    sdk.getStats().submitStatNow(new StatItem(statId, value), cb);
  }

  public void getAggregatedStat(String statId, StatsCallback cb) {
    sdk.getStats().getAggregatedStat(statId, cb);
  }

  public void getCurrentPlayerEntry(String leaderboardId, LeaderboardEntryCallback cb) {
    sdk.getLeaderboards().getCurrentPlayerEntry(leaderboardId, cb);
  }

  /** The menu style is the menu's location on the screen, a Gravity. */
  public void showNetflixMenu(Activity activity, int menuStyle) {
    sdk.showNetflixMenu(activity, menuStyle);
  }

  public void hideNetflixMenu(Activity activity) {
    sdk.hideNetflixMenu(activity);
  }

  public void showNetflixAccessButton(Activity activity) {
    sdk.showNetflixAccessButton(activity);
  }

  public void hideNetflixAccessButton(Activity activity) {
    sdk.hideNetflixAccessButton(activity);
  }

  public void setLocale(String language, String country, String variant) {
    // java.util.Locale rejects a null part with NullPointerException, so all three parts must be
    // non-null.
    sdk.setLocale(new java.util.Locale(language, country, variant));
  }

  /** The crash reporter's config, set up at start from the game's config; throws if the game gave none. */
  public NetflixCrashConfig getCrashReporterConfig() {
    // Only the token and the user id cross to the plugin; the rest of the config stays here.
    CrashReporterConfig config = com.netflix.mediaclient.service.b.JSONException.JSONException_3.ParseError()
        .NetworkError(sdk.getGameAppContext().JSONException());
    return new NetflixCrashConfig(config.getBacktraceToken(), config.getUserId());
  }

  public void onPushToken(String obtainedToken) {
    sdk.getNetflixMessaging().onPushToken(obtainedToken);
  }

  /** Unity numbers the messaging events in the order of NetflixMessaging.MessagingEventType. */
  public void onMessagingEvent(int event, String id) {
    NetflixMessaging.MessagingEventType[] types = NetflixMessaging.MessagingEventType.values();
    // The bounds check comes first, so -1 or values().length is logged and dropped instead of
    // indexing past the array.
    if (event < 0 || event >= types.length) {
      // This Log is the imported one from the mediaclient package, which the single-type import
      // puts ahead of this package's own Log class.
      Log.error(TAG, "unknown messaging event " + event);
      return;
    }
    sdk.getNetflixMessaging().onMessagingEvent(types[event], id);
  }

  public void onDeeplinkReceived(String parameters, boolean startup) {
    sdk.getNetflixMessaging().onDeeplinkReceived(parameters, startup);
  }

  public PlayerIdentity getCurrentPlayer() {
    return sdk.getNetflixPlayerIdentity().getCurrentPlayer();
  }

  public void getPlayerIdentities(String[] playerIds, GetPlayerIdentitiesCallback cb) {
    // Arrays.asList wraps the array without copying, so the SDK gets a fixed-size view of it.
    sdk.getNetflixPlayerIdentity().getPlayerIdentities(java.util.Arrays.asList(playerIds), cb);
  }

  public void getAchievements(GetAchievementsCallback cb) {
    sdk.getAchievements().getAchievements(cb);
  }

  public void showAchievementsPanel() {
    sdk.showAchievementsPanel();
  }

  public void unlockAchievement(String achievementId, UnlockAchievementCallback cb) {
    sdk.getAchievements().unlockAchievement(achievementId, cb);
  }

  /** The game's own event, its data a JSON object, logged with the client session id. */
  public void sendCLEvent(String eventId, String data) {
    // The session id is null when no session agent is registered, and the event is logged either
    // way.
    Logger.INSTANCE.logEvent(com.netflix.nfgsdk.internal.f.GenericInGameEvent.fromEvent(new Custom(eventId, data), clientSessionId()));
  }

  /** The payload, a JSON object, logged under the alias through the same in-game event builder. */
  public void logToEventSink(String eventName, String payload) {
    // Uses the same session id as sendCLEvent, but the name and payload go to createEvent without
    // a Custom wrapper.
    Logger.INSTANCE.logEvent(com.netflix.nfgsdk.internal.f.GenericInGameEvent.createEvent(eventName, payload, clientSessionId()));
  }

  /**
   * Looked up anew for each event rather than held, so every event carries the id current at that
   * moment.
   */
  private String clientSessionId() {
    com.netflix.nfgsdk.internal.i.SessionAgent session =
        sdk.getNfService().getAgentRepository().getAgent(com.netflix.nfgsdk.internal.i.SessionAgent.class);
    return session == null ? null : session.getClientSessionId();
  }

  public String getTestParams() {
    return sdk.getTestParams();
  }

  /** Hands the SDK's events to the Unity callback, profiles as their player ids. */
  private static final class PluginEventHandler implements NetflixSdkEventHandler {
    private final NetflixPluginCallback callback;

    PluginEventHandler(NetflixPluginCallback callback) {
      this.callback = callback;
    }

    @Override
    public void onUserStateChange(NetflixSdkState newState) {
      // Signing out of a profile whose player id is X arrives as (null, X), since an absent
      // profile maps to null.
      callback.onUserStateChange(playerId(newState.currentProfile), playerId(newState.previousProfile));
    }

    @Override
    public void onNetflixUiVisible() {
      callback.onNetflixUiVisible();
    }

    @Override
    public void onNetflixUiHidden() {
      callback.onNetflixUiHidden();
    }

    private static String playerId(NetflixProfile profile) {
      return profile == null ? null : profile.playerId;
    }
  }
}
