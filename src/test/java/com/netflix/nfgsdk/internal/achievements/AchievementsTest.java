package com.netflix.nfgsdk.internal.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.google.gson.Gson;
import com.netflix.games.achievements.Achievements;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.NfServiceInstanceCreationListener;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.Request$ResourceLocationType;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Achievements through the internal SDK, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
    private final StubServer server = new StubServer().achievement(new StubServer.Achievement("first-win", "First win"));
    private Request$ResourceLocationType sdk;

    @Before
    public void startSdk() throws Exception {
        System.setProperty("nfgsdk.endpoint", server.start());
        PlatformClientContext clientContext = new PlatformClientContext() {
            @Override public long NetworkError() { return System.currentTimeMillis(); }
            @Override public String AuthFailureError() { return "test-game"; }
            @Override public Context JSONException() { return RuntimeEnvironment.getApplication(); }
            @Override public String ParseError() { return JSONException().getPackageName(); }
            @Override public Gson NoConnectionError() { return new Gson(); }
            @Override public SdkUiApi values() {
                return new SdkUiApi() {
                    @Override public void showLoginPasswordUi() {}
                    @Override public void showProfileGate(ProfileGateReason reason) {}
                    @Override public void launchErrorActivityForStatus(Status status) {}
                    @Override public void onAppUpdateRequired() {}
                };
            }
        };
        sdk = new Request$ResourceLocationType(clientContext);
        AtomicReference<UserAgent> agent = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        sdk.getNfService().registerNfServiceInstanceCreationListener(new NfServiceInstanceCreationListener() {
            @Override public void onInitialized(UserAgent a) { agent.set(a); done.countDown(); }
            @Override public void onInitializationFailed(Status status) { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(agent.get());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("nfgsdk.endpoint");
    }

    /** Waits, running the main looper where the results are delivered. */
    private static void await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 300 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("no result in time", 0, latch.getCount());
    }

    /** The platform is up but no one is signed in: both calls answer at once, without a request. */
    @Test
    public void withNoProfileSelectedEveryCallFailsAtOnce() throws InterruptedException {
        AtomicReference<Achievements.AchievementsResult> list = new AtomicReference<>();
        AtomicReference<Achievements.UnlockAchievementResult> unlock = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(2);
        sdk.getAchievements().getAchievements(r -> { list.set(r); done.countDown(); });
        sdk.getAchievements().unlockAchievement("first-win", r -> { unlock.set(r); done.countDown(); });
        await(done);
        assertEquals(Achievements.Status.ERROR_USER_PROFILE_NOT_SELECTED, list.get().getStatus());
        assertTrue(list.get().getAchievements().isEmpty());
        assertEquals(Achievements.Status.ERROR_USER_PROFILE_NOT_SELECTED, unlock.get().getStatus());
        assertEquals("first-win", unlock.get().getAchievementName());
    }
}
