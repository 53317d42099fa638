/*
 * Test helper that starts the server, points the SDK at it through a system property, and builds
 * an NfSdkManager on a client context backed by the Robolectric application. The constructor
 * blocks until the SDK service reports either a UserAgent or an initialization failure, and the
 * start variants assert which outcome they expect. login and selectProfile, like the tests' own
 * requests, go through call, which turns a callback API into a blocking call by pumping the main
 * looper in await.
 */
package com.netflix.nfgsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import com.google.gson.Gson;
import com.netflix.mediaclient.StatusCode;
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
import java.lang.ref.Reference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/**
 * Test helper: starts the stand-in server and the internal SDK on a test PlatformClientContext,
 * and signs in through the SDK's own UserAgent. Call stop() after the test.
 */
public final class SignedInSdk {
    public final StubServer server;
    public final NfSdkManager sdk;
    public final UserAgent userAgent;

    /** Why the platform failed to initialize, or null when it is up. */
    public final Status failure;

    private SignedInSdk(StubServer server) throws Exception {
        this.server = server;
        // server.start() gives the endpoint; it is set before the manager is built, and stop
        // clears it so the next test's server replaces it.
        System.setProperty("nfgsdk.endpoint", server.start());
        sdk = new NfSdkManager(clientContext());
        AtomicReference<UserAgent> agent = new AtomicReference<>();
        AtomicReference<Status> failed = new AtomicReference<>();
        // Counted down by either listener method, so exactly one of agent and failed is set once
        // await returns.
        CountDownLatch done = new CountDownLatch(1);
        sdk.getNfService().registerNfServiceInstanceCreationListener(new NfServiceInstanceCreationListener() {
            @Override public void onInitialized(UserAgent a) { agent.set(a); done.countDown(); }
            @Override public void onInitializationFailed(Status status) { failed.set(status); done.countDown(); }
        });
        // The initialization callbacks arrive on the main looper, so a plain latch wait would not
        // see them.
        await(done);
        userAgent = agent.get();
        failure = failed.get();
    }

    /** A game's client context on the test application, with the SDK's own screens. */
    public static PlatformClientContext clientContext() {
        Application app = RuntimeEnvironment.getApplication();
        return new PlatformClientContext() {
            // Created once per context, so values() always returns the same SdkUiImpl.
            private final SdkUiApi sdkUi = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
            // Each override hands the SDK a fixed value or the test application and its package
            // name; NoConnectionError returns a new Gson on every call.
            @Override public long NetworkError() { return 0L; }
            @Override public String AuthFailureError() { return "game"; }
            @Override public Context JSONException() { return app; }
            @Override public String ParseError() { return app.getPackageName(); }
            @Override public Gson NoConnectionError() { return new Gson(); }
            @Override public SdkUiApi values() { return sdkUi; }
        };
    }

    /** The server and the SDK, nobody signed in. */
    public static SignedInSdk start(StubServer server) throws Exception {
        SignedInSdk s = new SignedInSdk(server);
        // On failure, the assertion message is the failure status, so the reason is shown.
        assertNotNull(String.valueOf(s.failure), s.userAgent);
        return s;
    }

    /** The server and the SDK, whose platform is expected to fail to initialize. */
    public static SignedInSdk startFailing(StubServer server) throws Exception {
        SignedInSdk s = new SignedInSdk(server);
        assertNotNull("the platform initialized", s.failure);
        return s;
    }

    /** The server and the SDK, signed in with the account and the profile selected. */
    public static SignedInSdk start(StubServer server, String loginId, String password, String profileGuid)
            throws Exception {
        SignedInSdk s = start(server);
        // Each step must return OK before the next starts; a refused login stops the test before
        // profile selection.
        assertEquals(StatusCode.OK, s.login(loginId, password).getStatusCode());
        assertEquals(StatusCode.OK, s.selectProfile(profileGuid).getStatusCode());
        return s;
    }

    public Status login(String loginId, String password) throws InterruptedException {
        // Only the login id and password are given; the other LoginParams fields are null.
        return call(SignedInSdk::onStatus, cb -> userAgent.loginUser(new LoginParams(loginId, password, null, null, null, null, null), cb));
    }

    public Status selectProfile(String profileGuid) throws InterruptedException {
        return call(SignedInSdk::onStatus, cb -> userAgent.selectProfile(profileGuid, null, cb));
    }

    /** A UserAgent callback that hands on the status of a login, a profile selection or a logout. */
    public static UserAgentCallback onStatus(Consumer<Status> result) {
        // All three outcomes hand their status to the same consumer, so one helper serves login,
        // selection and logout.
        return new UserAgentCallback() {
            @Override public void onLoginComplete(Status s, UserProfile p) { result.accept(s); }
            @Override public void onProfileSelected(Status s, UserProfile p) { result.accept(s); }
            @Override public void onLogoutComplete(Status s, String data) { result.accept(s); }
        };
    }

    public void stop() {
        server.stop();
        System.clearProperty("nfgsdk.endpoint");
    }

    /** Waits, running the main looper where the results are delivered. */
    public static void await(CountDownLatch latch) throws InterruptedException {
        // Up to 300 rounds of idling plus a 50 ms wait, about 15 seconds; idling first lets
        // deliveries queued on the main thread count the latch down.
        for (int i = 0; i < 300 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("no result in time", latch.getCount() == 0);
    }

    /** Makes the request and waits for the result that it hands the callback. */
    public static <T> T call(Consumer<Consumer<T>> request) throws InterruptedException {
        // The callback is the setter itself: the request receives the Consumer<T> directly.
        return call(result -> result, request);
    }

    /**
     * Makes the request with the callback that callbackOf makes from the result's setter, and waits for the
     * result; the callback stays reachable until then, as the stats component holds callbacks weakly.
     */
    public static <T, C> T call(Function<Consumer<T>, C> callbackOf, Consumer<C> request) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The result is stored before the count goes down, so after await, get() sees it; a null
        // result comes back as null.
        C callback = callbackOf.apply(r -> { result.set(r); done.countDown(); });
        request.accept(callback);
        await(done);
        Reference.reachabilityFence(callback);
        return result.get();
    }
}
