/*
 * Receives SDK events, logs them, then passes each one to every registered handler. The
 * constructor waits for the SessionAgent to become ready; once it is, it stores the agent,
 * registers it as a handler and subscribes to app lifecycle and UI visibility changes. Lifecycle
 * changes are passed to the agent, and visibility changes become onNetflixUiVisible or
 * onNetflixUiHidden. Becoming visible starts a logging session whose id is kept until hidden ends
 * it.
 */
package com.netflix.nfgsdk.internal;

import androidx.annotation.NonNull;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppLifecycle;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.ThreadUtils;
import com.netflix.nfgsdk.internal.i.SessionAgent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class NetflixEventManager implements NetflixSdkEventHandler
{
  private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener;
  private final AppLifecycle.Listener activityListener;
  /**
   * A concurrent key set, so handlers can be added while another thread iterates, and adding the
   * same handler twice has no effect.
   */
  private final Set<NetflixSdkEventHandler> handlers = ConcurrentHashMap.newKeySet();

  /**
   * Null until the agent is ready, and again after onFailed; the lifecycle callbacks check for
   * null before using it.
   */
  private SessionAgent sessionAgent;
  /**
   * Set only between a visible event and the next hidden event.
   */
  private Long sessionId = null;

  public NetflixEventManager(NetflixPlatform platform) {
    // Kept in fields so the same listener instances are the ones registered once the agent is
    // ready.
    uiVisibilityListener = this::onUiVisibilityChanged;
    activityListener = new AppLifecycle.Listener()
    {
      @Override
      public void onForeground(AppLifecycle s) {
        if (sessionAgent != null) {
          sessionAgent.onForeground();
        }
      }

      @Override
      public void onBackground(AppLifecycle s) {
        Log.debug("nf_eventMgr", "onBackground:: received");
        if (sessionAgent != null) {
          Log.debug("nf_eventMgr", "onBackground:: received and passed to session!");
          sessionAgent.onBackground();
        } else {
          Log.debug("nf_eventMgr", "onBackground:: received, session missing!");
        }
      }
    };

    NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(SessionAgent.class, new AgentReadyListener() {
      public void bindAgent(@NonNull SessionAgent sessionAgent) {
        NetflixEventManager.this.sessionAgent = sessionAgent;
        // From now on the agent receives every event this manager passes on.
        addHandler(NetflixEventManager.this.sessionAgent);
        platform.getAgentRepository().getAppLifecycle().addListener(activityListener);
        UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(uiVisibilityListener);
      }

      @Override
      public void onFailed() {
        // After a failure, foreground and background events are ignored because the callbacks see
        // null.
        sessionAgent = null;
      }

      @Override
      public void onReady(@NonNull Agent agent) {
        bindAgent((SessionAgent) agent);
      }
    });
  }

  private void onUiVisibilityChanged(boolean visibility) {
    // Logged at error level, so the line appears even when debug logging is filtered out.
    Log.error("nf_eventMgr", "onNetflixUiVisibilityChange %b", visibility);
    if (visibility) {
      onNetflixUiVisible();
    } else {
      onNetflixUiHidden();
    }
  }

  @Override
  public final void onUserStateChange(@NonNull NetflixSdkState newState)
  {
    ThreadUtils.warnIfNotMainThread();
    Log.debug("nf_eventMgr", "sending onUserStateChange.");
    // Each id is null when its source is absent, so a first sign-in with no previous profile logs
    // null for the previous id.
    String clientSessionId = (sessionAgent != null) ? sessionAgent.getClientSessionId() : null;
    String currentProfileId = newState.currentProfile != null ? newState.currentProfile.playerId : null;
    String previousProfileId = newState.previousProfile != null ? newState.previousProfile.playerId : null;

    // The analytics event is logged before any handler runs.
    Logger.INSTANCE.logEvent(new PlayerStateEvent(currentProfileId, previousProfileId, clientSessionId));
    for(final NetflixSdkEventHandler handler : handlers) {
      handler.onUserStateChange(newState);
    }
  }

  @Override
  public final void onNetflixUiVisible()
  {
    ThreadUtils.warnIfNotMainThread();
    Log.debug("nf_eventMgr", "sending onNetflixUiVisible.");
    // Each visible event starts a new session and keeps only the latest id.
    sessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));
    for(final NetflixSdkEventHandler handler : handlers) {
      handler.onNetflixUiVisible();
    }
  }

  @Override
  public final void onNetflixUiHidden()
  {
    ThreadUtils.warnIfNotMainThread();
    Log.debug("nf_eventMgr", "sending onNetflixUiHidden.");
    // The null check and reset mean repeated hidden events end at most one session.
    if (sessionId != null) {
      Logger.INSTANCE.endSession(sessionId);
      sessionId = null;
    }

    for(final NetflixSdkEventHandler handler : handlers) {
      handler.onNetflixUiHidden();
    }
  }

  public final void addHandler(final NetflixSdkEventHandler handler)
  {
    handlers.add(handler);
  }
}
