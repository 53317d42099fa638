/*
 * Tracks whether a game session is in progress and reports session starts and stops through the
 * GameplayTracker, plus a heartbeat every interval while the app is in the foreground. Three
 * inputs drive the state: SdkUiVisibility show and hide callbacks, the onForeground and
 * onBackground calls, and onSignInStateChanged. Each of them first rereads whether the current
 * profile is activated. A start calls reporter.AuthFailureError() and sets gameInProgress, and a
 * stop calls reporter.ParseError() and clears it. gameInProgress keeps either call from being
 * reported twice in a row. The constructor registers the listener, decides the initial session
 * state, logs the first AppStateChanged event and starts the heartbeat loop on the handler's
 * looper.
 */
package com.netflix.nfgsdk.internal.i;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.d.SdkUiVisibility;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GameSessionLogger {

    /**
     * Logging tag
     */
    private static final String TAG = "nf_gameSession_logging";

    /**
     * Heartbeat interval in milliseconds
     */
    private static long heartbeatIntervalMs = TimeUnit.SECONDS.toMillis(60L);

    /**
     * Background task handler
     */
    private final Handler handler;

    /**
     *  Reporter to log app state changes
     */
    private final com.netflix.msl.client.d.GameplayTracker reporter;

    /**
     * Heartbeat runnable
     */
    private final Runnable heartbeatRunnable = this::heartbeat;

    /**
     * If the UI of the game is visible
     */
    private AtomicBoolean gameUiOnTop = new AtomicBoolean(false);

    /**
     * There is a game started and hasn't been stopped
     */
    private AtomicBoolean gameInProgress = new AtomicBoolean(false);

    /**
     * netflixUiOnTop starts false and only the visibility listener changes it. userSignedIn is
     * refreshed from userAgent at the start of each listener and lifecycle method.
     */
    private boolean netflixUiOnTop;
    private boolean userSignedIn;
    private boolean appInForeground;

    private com.netflix.mediaclient.android.app.AppLifecycle appLifecycle;

    private UserAgent userAgent;

    private SdkUiVisibility uiVisibilityObserver;

    /**
     * A hide starts a session and a show stops one. Both update netflixUiOnTop last, so each
     * branch sees the previous visibility.
     */
    private SdkUiVisibility.Listener uiVisibilityListener = new SdkUiVisibility.Listener() {

        // Netflix UI became visible
        @Override
        public void onVisible() {
            userSignedIn = userAgent.isCurrentProfileActivated();
            // gameUiOnTop is cleared only when a session is stopped here. If no session was
            // running it keeps its value, so a later hide with it still true starts nothing.
            if (gameInProgress.get() && userSignedIn) {
                gameUiOnTop.set(false);
                Log.debug(TAG, "%s:: Game stopped for logging purpose...","onNetflixUiVisible");
                reporter.ParseError();
                gameInProgress.set(false);
            } else {
                Log.debug(TAG, "onNetflixUiVisible:: Netflix UI is already visible: %b", netflixUiOnTop);
            }

            netflixUiOnTop = true;
        }

        // Netflix UI became hidden
        @Override
        public void onHidden() {
            userSignedIn = userAgent.isCurrentProfileActivated();
            Log.debug(TAG, "onNetflixUiHidden: netflixUiOnTop: %b, gameUiOnTop: %b, profile activate: %b, game in progress: %b",
                                netflixUiOnTop, gameUiOnTop.get(), userSignedIn, gameInProgress.get());
            if (netflixUiOnTop) {
                // getAndSet marks the game UI on top whatever the outcome. A start happens only if
                // the game UI was previously off, the profile is activated and no session runs.
                // Example: after a show stopped a session (gameUiOnTop false, gameInProgress
                // false), a hide with an activated profile starts a new one.
                if (!gameUiOnTop.getAndSet(true) && userSignedIn && !gameInProgress.get()) {
                    Log.debug(TAG, "%s:: Game started for logging purpose...", "onNetflixUiHidden");
                    reporter.AuthFailureError();
                    gameInProgress.set(true);
                } else {
                    Log.debug(TAG, "onNetflixUiHidden:: Netflix UI was visible AND game UI was visible. Profile select after login. User signed in: %b, profile activated:%b",
                                        userAgent.isUserLoggedIn(), userAgent.isCurrentProfileActivated());
                }
            } else {
                Log.debug(TAG,"onNetflixUiHidden:: Netflix UI is already hidden");
            }

            netflixUiOnTop = false;
        }
    };

    public GameSessionLogger(com.netflix.mediaclient.service.AgentRepository serviceProvider,
                             com.netflix.msl.client.d.GameplayTracker sessionReporter) {
        this.reporter = sessionReporter;
        // Heartbeats run on the looper supplied by serviceProvider.getHandler().
        this.handler = new Handler(serviceProvider.getHandler().getLooper());
        this.appLifecycle = serviceProvider.getAppLifecycle();
        this.uiVisibilityObserver = serviceProvider.getUiVisibility();
        this.uiVisibilityObserver.addListener(uiVisibilityListener);
        this.userAgent = serviceProvider.getAgent(UserAgent.class);
        this.userSignedIn = userAgent.isCurrentProfileActivated();
        this.appInForeground = appLifecycle.isInForeground();

        // A started count above zero means at least one activity is running. Together with
        // foreground and activation, this means the game is visible at startup, so a session
        // begins at once.
        boolean anyNetflixActivity = appLifecycle.getStartedCount() > 0;
        Log.debug(TAG, "User signed in: %b, app in foreground: %b, any activity: %b",
                userSignedIn, appInForeground, anyNetflixActivity);

        if (userSignedIn && appInForeground && anyNetflixActivity) {
            Log.debug(TAG, "SDK started:: Game started for logging purpose");
            gameUiOnTop.set(true);
            Log.debug(TAG, "%s:: Game started for logging purpose...", "reportInitState");
            reporter.AuthFailureError();
            gameInProgress.set(true);
        }

        // The first heartbeat runs at once, and it reschedules itself only while
        // appLifecycle.isInForeground() is true.
        handler.post(heartbeatRunnable);
        // The initial state event uses none as the previous state, since no earlier state is
        // known.
        AppStateType appState = appLifecycle.isInForeground() ? AppStateType.foregrounded : AppStateType.backgrounded;
        Logger.INSTANCE.logEvent(new AppStateChanged(sessionReporter.NetworkError(),
                appState,
                AppStateType.none));
    }

    private void heartbeat() {
        // Cancelling first keeps at most one heartbeat pending, even when onForeground has also
        // posted one. In the background nothing is rescheduled, so the loop stays stopped until
        // onForeground posts again.
        handler.removeCallbacks(heartbeatRunnable);

        if (appLifecycle.isInForeground()) {
            Logger.INSTANCE.logEvent(new AppHeartbeat());
            reporter.NoConnectionError();
            handler.postDelayed(heartbeatRunnable, heartbeatIntervalMs);
        }
    }

    public final void onForeground() {
        userSignedIn = userAgent.isCurrentProfileActivated();
        Log.debug(TAG,"AppStateChanged:: Changing app state from background to foreground");
        appInForeground = true;
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));

        Logger.INSTANCE.logEvent(new AppStateChanged(reporter.NetworkError(),
                AppStateType.foregrounded, AppStateType.backgrounded));
        // Posted without cancelling; any duplicate is removed when the first of them runs
        // heartbeat().
        handler.postDelayed(heartbeatRunnable, heartbeatIntervalMs);

        // A session resumes only if the game UI was on top when the app went to the background.
        if (gameUiOnTop.get() && userSignedIn && !gameInProgress.get()) {
            Log.debug(TAG, "%s:: Game started for logging purpose...", "onForeground");
            reporter.AuthFailureError();
            gameInProgress.set(true);
        }
    }

    public final void onBackground() {
        userSignedIn = userAgent.isCurrentProfileActivated();
        Log.debug(TAG,"AppStateChanged:: Changing app state from foreground to background");
        appInForeground = false;

        // No heartbeat is cancelled here. The next heartbeat sees the background state and stops
        // rescheduling itself.
        if (userSignedIn && gameInProgress.get()) {
            Log.debug(TAG, "%s:: Game stopped for logging purpose...", "onBackground");
            reporter.ParseError();
            gameInProgress.set(false);
        }

        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        Logger.INSTANCE.logEvent(new AppStateChanged(reporter.NetworkError(),
                AppStateType.backgrounded, AppStateType.foregrounded));
    }

    public final void onSignInStateChanged() {
        boolean prevUserSignedIn = userSignedIn;
        userSignedIn = userAgent.isCurrentProfileActivated();
        Log.debug(TAG, "User was signed in %b, user is now signed in %b", prevUserSignedIn, userSignedIn);


        // Only real transitions act. Signed in to signed out stops a running session, and signed
        // out to signed in starts one without checking gameUiOnTop. An unchanged state does
        // nothing.
        if (prevUserSignedIn && !userSignedIn) {
            Log.debug(TAG, "SignedOut use case, report GameplayStop if it is not");
            if (gameInProgress.get()) {
                Log.debug(TAG, "%s:: Game stopped for logging purpose...", "updateGameState:: SignedOut use case");
                reporter.ParseError();
                gameInProgress.set(false);
            }
        } else if (!prevUserSignedIn && userSignedIn) {
            Log.debug(TAG, "SignedIn use case, report GameplayStart if it is not");
            if (!gameInProgress.get()) {
                Log.debug(TAG, "%s:: Game started for logging purpose...", "updateGameState:: SignedIn use case");
                reporter.AuthFailureError();
                gameInProgress.set(true);
            }
        }
    }

    public final String getAppName() {
        // Returns the same value that every AppStateChanged event in this class passes as its
        // first argument.
        return reporter.NetworkError();
    }
}
