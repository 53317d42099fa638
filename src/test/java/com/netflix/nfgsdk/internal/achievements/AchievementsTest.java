package com.netflix.nfgsdk.internal.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netflix.games.achievements.Achievements;
import com.netflix.nfgsdk.SignedInSdk;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** Achievements through the internal SDK, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
    private SignedInSdk s;

    @Before
    public void startSdk() throws Exception {
        s = SignedInSdk.start(new StubServer().achievement(new StubServer.Achievement("first-win", "First win")));
    }

    @After
    public void stopServer() {
        s.stop();
    }

    /** The platform is up but no one is signed in: both calls answer at once, without a request. */
    @Test
    public void withNoProfileSelectedEveryCallFailsAtOnce() throws InterruptedException {
        AtomicReference<Achievements.AchievementsResult> list = new AtomicReference<>();
        AtomicReference<Achievements.UnlockAchievementResult> unlock = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(2);
        s.sdk.getAchievements().getAchievements(r -> { list.set(r); done.countDown(); });
        s.sdk.getAchievements().unlockAchievement("first-win", r -> { unlock.set(r); done.countDown(); });
        SignedInSdk.await(done);
        assertEquals(Achievements.Status.ERROR_USER_PROFILE_NOT_SELECTED, list.get().getStatus());
        assertTrue(list.get().getAchievements().isEmpty());
        assertEquals(Achievements.Status.ERROR_USER_PROFILE_NOT_SELECTED, unlock.get().getStatus());
        assertEquals("first-win", unlock.get().getAchievementName());
    }
}
