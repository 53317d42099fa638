/*
 * Runs one example game end to end under Robolectric. In onCreate, GameActivity builds the SDK
 * manager from its own client context. The test then waits for the platform to come up, signs in
 * and selects a profile through the UserAgent, and calls stats, cloud save and leaderboards,
 * printing each answer. Every asynchronous call goes through await, which pumps the main looper
 * until a callback sets a value. The server's endpoint is published as a system property before
 * the activity is built, and cleared after the test.
 */
package com.netflix.nfgsdk.example;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import com.google.gson.Gson;
import com.netflix.android.api.cloudsave.SlotInfo;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.android.api.stats.StatItem;
import com.netflix.android.api.stats.Stats;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.NfServiceInstanceCreationListener;
import com.netflix.mediaclient.service.user.LoginParams;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentCallback;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.NfSdkManager;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.Account;
import stubserver.StubServer;

/**
 * The start: an example game under Robolectric that creates the SDK, signs in against the stand-in
 * server, calls the components and prints what they answer.
 *
 * It begins behind the GameAppContext gate: the SDK's hidden strings stay hidden, so GameAppContext
 * cannot resolve its id providers and the game's own start (new NetflixGameSdk(context), which builds
 * the internal SDK from GameAppContext.getInstance) throws. The game activity therefore hands the
 * internal SDK a small PlatformClientContext of its own; everything after that is the SDK's own code.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /**
     * Each test instance gets its own server, configured before start: one account with one
     * profile, a "score" stat aggregated by SUM, and a leaderboard on that stat, which the
     * leaderboard-info call later asks for by name.
     */
    private final StubServer server = new StubServer(new Account("player@example.com", "secret",
            new Account.Profile("profile-1", "Player One")))
            .stat("score", StubServer.Aggregation.SUM)
            .leaderboard("high-scores", "score", false);

    /** The example game: does the host's part in onCreate. */
    public static class GameActivity extends Activity {
        /**
         * Set in onCreate and read straight off the activity by the test after setup(), so it is
         * neither private nor final.
         */
        NfSdkManager sdk;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Context app = getApplicationContext();
            // The anonymous context's methods return values taken from the running app: the
            // current time, a fixed string, the application context, the package name, a new Gson
            // on every call, and one SdkUiApi.
            sdk = new NfSdkManager(new PlatformClientContext() {
                // Built with this, the anonymous context itself, so the UI implementation and the
                // context refer to each other; values() returns this one instance every time.
                private final SdkUiApi sdkUi = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
                @Override public long NetworkError() { return System.currentTimeMillis(); }
                @Override public String AuthFailureError() { return "example-game"; }
                @Override public Context JSONException() { return app; }
                @Override public String ParseError() { return app.getPackageName(); }
                @Override public Gson NoConnectionError() { return new Gson(); }
                @Override public SdkUiApi values() { return sdkUi; }
            });
            sdk.registerEventReceiver(new NetflixSdkEventHandler() {
                @Override public void onUserStateChange(NetflixSdkState state) {
                    // currentProfile is null while nobody is signed in, so null is printed instead
                    // of dereferencing it.
                    System.out.println("event: user state, profile "
                            + (state.currentProfile == null ? null : state.currentProfile.playerId));
                }
                @Override public void onNetflixUiVisible() { System.out.println("event: SDK screen shown"); }
                @Override public void onNetflixUiHidden() { System.out.println("event: SDK screen hidden"); }
            });
            // The test later looks for whatever activity this call started, through the shadow
            // application's next started intent.
            sdk.checkUserAuth(this);
        }
    }

    @Test
    public void run() throws Exception {
        // The property must be set before buildActivity, because setup() runs onCreate, which
        // constructs the SDK.
        System.setProperty("nfgsdk.endpoint", server.start());
        // setup() drives create, start and resume, so onCreate has run and game.sdk is set when
        // the next line reads it.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        NfSdkManager sdk = game.sdk;

        // The listener answers once, with either a UserAgent or a failure Status. await returns
        // whichever arrives, or null after its timeout, so the instanceof assertion fails on a
        // failure and on a timeout alike.
        Object platform = await(done -> sdk.getNfService().registerNfServiceInstanceCreationListener(
                new NfServiceInstanceCreationListener() {
                    @Override public void onInitialized(UserAgent agent) { done.accept(agent); }
                    @Override public void onInitializationFailed(Status status) { done.accept(status); }
                }));
        System.out.println("SDK started: " + platform);
        assertTrue(platform instanceof UserAgent);
        // Null when checkUserAuth started no activity, hence the null guard before reading the
        // component.
        Intent screen = shadowOf(game.getApplication()).getNextStartedActivity();
        System.out.println("checkUserAuth opened: " + (screen == null ? null : screen.getComponent().getClassName()));

        UserAgent userAgent = (UserAgent) platform;
        // answer(done) turns the callback's status code and profile into one string, so the
        // printed line is the code followed by the profile's toString.
        print("sign-in", await(done -> userAgent.loginUser(
                new LoginParams("player@example.com", "secret", null, null, null, null, null), answer(done))));
        // Runs after sign-in and names the profile the server's account was given.
        print("profile", await(done -> userAgent.selectProfile("profile-1", null, answer(done))));
        print("signed in", userAgent.isUserLoggedIn());

        // hold keeps the callback strongly reachable through the static list. Without it, the
        // stats component's weak reference could be cleared before the answer arrives, and await
        // would end with null after 10 s. The answer is the status followed by the aggregated
        // value, or null when none came back.
        print("stats submit", await(done -> sdk.getStats().submitStatNow(new StatItem("score", 42), hold((Stats.SubmitStatCallback) r ->
                done.accept(r.getStatus() + " " + (r.getAggregatedStat() == null ? null : r.getAggregatedStat().getValue()))))));
        // Reads back the aggregate for the same stat; only the single submit of 42 above has
        // reached this fresh server.
        print("stats aggregated", await(done -> sdk.getStats().getAggregatedStat("score", hold((Stats.AggregatedStatCallback) r ->
                done.accept(r.getStatus() + " " + (r.getAggregatedStat() == null ? null : r.getAggregatedStat().getValue()))))));
        print("cloud save", await(done -> sdk.getCloudSave().saveSlot("slot-1", new SlotInfo(new byte[] {1, 2, 3}),
                r -> done.accept(r.getStatus() + " " + r.getErrorMessage()))));
        print("cloud save slot ids", await(done -> sdk.getCloudSave().getSlotIds(r ->
                done.accept(r.getStatus() + " " + r.getSlotIds()))));
        // The answer is always a non-null string once the callback runs, so assertNotNull fails
        // only when await times out.
        Object info = await(done -> sdk.getLeaderboards().getLeaderboardInfo("high-scores", r ->
                done.accept(r.getStatus() + " " + (r.getInfo() == null ? null : r.getInfo().getLeaderboardName()
                        + ", " + r.getInfo().getCount() + " entries"))));
        print("leaderboard info", info);
        assertNotNull(info);
        // The count is printed, not asserted.
        System.out.println("server received " + server.clEvents().size() + " client-logging events");
    }

    @After
    public void stopServer() {
        // Runs even when the test fails. Clearing the property keeps a later test from reading a
        // stopped server's endpoint.
        server.stop();
        System.clearProperty("nfgsdk.endpoint");
    }

    /** Hands on how a sign-in or profile selection ended. */
    private static UserAgentCallback answer(Consumer<Object> done) {
        // Sign-in and profile selection hand on the same string shape. Logout hands nothing on,
        // since nothing here awaits it.
        return new UserAgentCallback() {
            @Override public void onLoginComplete(Status status, UserProfile profile) {
                done.accept(status.getStatusCode() + " " + profile);
            }
            @Override public void onProfileSelected(Status status, UserProfile profile) {
                done.accept(status.getStatusCode() + " " + profile);
            }
            @Override public void onLogoutComplete(Status status, String data) {
            }
        };
    }

    /** The stats component holds its callbacks weakly: the game keeps them. */
    private static final java.util.List<Object> held = new java.util.ArrayList<>();

    /**
     * The static list is never cleared in this class, so every held callback stays reachable for
     * the rest of the run.
     */
    private static <T> T hold(T callback) {
        held.add(callback);
        return callback;
    }

    private static void print(String what, Object answer) {
        System.out.println(what + ": " + answer);
    }

    /** Runs the main looper until the call hands on its answer (10 s at most; null if none came). */
    private static <T> T await(Consumer<Consumer<T>> call) throws InterruptedException {
        // null doubles as "no answer yet", so a call that hands on null looks the same as a call
        // that never answers, and the loop runs to its limit.
        AtomicReference<T> answer = new AtomicReference<>();
        call.accept(answer::set);
        // At most 200 rounds of idling the main looper, then sleeping 50 ms: 200 × 50 ms = 10 s,
        // plus the time the idled tasks take. Idling runs posted main-thread work, and the sleep
        // gives background threads time to post more.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return answer.get();
    }
}
