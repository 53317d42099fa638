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
import com.netflix.nfgsdk.internal.Request$ResourceLocationType;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/**
 * Test helper: starts the stand-in server and the internal SDK on a test PlatformClientContext,
 * and signs in through the SDK's own UserAgent. Call stop() after the test.
 */
public final class SignedInSdk {
    public final StubServer server;
    public final Request$ResourceLocationType sdk;
    public final UserAgent userAgent;

    private SignedInSdk(StubServer server) throws Exception {
        this.server = server;
        System.setProperty("nfgsdk.endpoint", server.start());
        Application app = RuntimeEnvironment.getApplication();
        PlatformClientContext clientContext = new PlatformClientContext() {
            private final SdkUiApi sdkUi = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
            @Override public long NetworkError() { return 0L; }
            @Override public String AuthFailureError() { return "game"; }
            @Override public Context JSONException() { return app; }
            @Override public String ParseError() { return app.getPackageName(); }
            @Override public Gson NoConnectionError() { return new Gson(); }
            @Override public SdkUiApi values() { return sdkUi; }
        };
        sdk = new Request$ResourceLocationType(clientContext);
        AtomicReference<UserAgent> agent = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        sdk.getNfService().registerNfServiceInstanceCreationListener(new NfServiceInstanceCreationListener() {
            @Override public void onInitialized(UserAgent a) { agent.set(a); done.countDown(); }
            @Override public void onInitializationFailed(Status status) { done.countDown(); }
        });
        await(done);
        userAgent = agent.get();
        assertNotNull(userAgent);
    }

    /** The server and the SDK, nobody signed in. */
    public static SignedInSdk start(StubServer server) throws Exception {
        return new SignedInSdk(server);
    }

    /** The server and the SDK, signed in with the account and the profile selected. */
    public static SignedInSdk start(StubServer server, String loginId, String password, String profileGuid)
            throws Exception {
        SignedInSdk s = new SignedInSdk(server);
        assertEquals(StatusCode.OK, s.login(loginId, password).JSONException());
        assertEquals(StatusCode.OK, s.selectProfile(profileGuid).JSONException());
        return s;
    }

    public Status login(String loginId, String password) throws InterruptedException {
        return call(cb -> userAgent.loginUser(new LoginParams(loginId, password, null, null, null, null, null), cb));
    }

    public Status selectProfile(String profileGuid) throws InterruptedException {
        return call(cb -> userAgent.selectProfile(profileGuid, null, cb));
    }

    public void stop() {
        server.stop();
        System.clearProperty("nfgsdk.endpoint");
    }

    /** Waits, running the main looper where the results are delivered. */
    public static void await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 300 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("no result in time", latch.getCount() == 0);
    }

    private static Status call(java.util.function.Consumer<UserAgentCallback> request) throws InterruptedException {
        AtomicReference<Status> status = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        request.accept(new UserAgentCallback() {
            @Override public void onLoginComplete(Status s, UserProfile p) { status.set(s); done.countDown(); }
            @Override public void onProfileSelected(Status s, UserProfile p) { status.set(s); done.countDown(); }
            @Override public void onLogoutComplete(Status s, String data) { status.set(s); done.countDown(); }
        });
        await(done);
        return status.get();
    }
}
