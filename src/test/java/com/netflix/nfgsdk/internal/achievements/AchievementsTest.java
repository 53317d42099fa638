/*
 * Drives achievements through the internal SDK against a StubServer holding one account with
 * profile p-1, one live achievement and one archived one. Each test gets a fresh SDK in startSdk,
 * stopped afterwards. signIn logs in and selects the profile, and unlock wraps the asynchronous
 * call in SignedInSdk.call, so a test reads the result directly. The tests cover the signed-out
 * refusal, the unlock toast and its tap into the panel, and refusals from the server and the
 * network.
 */
package com.netflix.nfgsdk.internal.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.netflix.games.achievements.Achievements;
import com.netflix.mediaclient.ui.achievements.AchievementsActivity;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.SignedInSdk;
import java.time.Duration;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.Account;
import stubserver.StubServer;

/** Achievements through the internal SDK, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
    private SignedInSdk s;

    @Before
    public void startSdk() throws Exception {
        // old-event is marked archived; the last test expects unlocking it to return
        // ERROR_ARCHIVED_ACHIEVEMENT.
        s = SignedInSdk.start(new StubServer(new Account("ana@example.com", "secret", new Account.Profile("p-1", "Ana")))
                .achievement(new StubServer.Achievement("first-win", "First win").descriptions("Win once", "You won"))
                .achievement(new StubServer.Achievement("old-event", "Old event").descriptions("Play", "Played").archived()));
    }

    @After
    public void stopServer() {
        s.stop();
    }

    private Achievements.UnlockAchievementResult unlock(String name) throws InterruptedException {
        // cb::accept adapts SignedInSdk.call's consumer to the unlock callback, and call returns
        // the result that consumer received.
        return SignedInSdk.call(cb -> s.sdk.getAchievements().unlockAchievement(name, cb::accept));
    }

    private void signIn() throws InterruptedException {
        s.login("ana@example.com", "secret");
        s.selectProfile("p-1");
    }

    /** The platform is up but no one is signed in: both calls answer at once, without a request. */
    @Test
    public void withNoProfileSelectedEveryCallFailsAtOnce() throws InterruptedException {
        Achievements.AchievementsResult list = SignedInSdk.call(cb -> s.sdk.getAchievements().getAchievements(cb::accept));
        assertEquals(Achievements.Status.ERROR_USER_PROFILE_NOT_SELECTED, list.getStatus());
        // Even on failure the list is empty rather than null, and the unlock result still names
        // the achievement that was asked for.
        assertTrue(list.getAchievements().isEmpty());
        Achievements.UnlockAchievementResult unlock = unlock("first-win");
        assertEquals(Achievements.Status.ERROR_USER_PROFILE_NOT_SELECTED, unlock.getStatus());
        assertEquals("first-win", unlock.getAchievementName());
    }

    /** An unlock shows its toast over the game's resumed activity; tapping it opens the panel on it. */
    @Test
    public void unlockShowsTheToastAndTappingItOpensThePanel() throws InterruptedException {
        signIn();
        // Built after sign-in and before the unlock, so this is the resumed activity the toast is
        // expected over.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(Achievements.Status.OK, unlock("first-win").getStatus());
        PopupWindow popup = null;
        // Up to 200 rounds. Each advances the main looper's clock by 50 ms to run delayed posts,
        // sleeps 20 ms for background work, then re-reads the latest popup. The loop stops as soon
        // as a showing popup is found; only non-null is asserted after it.
        for (int i = 0; i < 200 && (popup == null || !popup.isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        assertNotNull("no toast", popup);
        TextView title = popup.getContentView().findViewById(R.id.achievement_notification_title);
        assertEquals("Achievement unlocked", title.getText().toString());
        assertEquals("First win",
                ((TextView) popup.getContentView().findViewById(R.id.achievement_notification_body)).getText().toString());
        ((android.view.View) title.getParent().getParent()).performClick();
        // The panel is started from the game activity, so that activity's shadow records the
        // intent. The extra lists the just-unlocked ids, here only first-win.
        Intent panel = shadowOf(game).getNextStartedActivity();
        assertEquals(AchievementsActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals(Collections.singletonList("first-win"),
                panel.getStringArrayListExtra("AchievementsActivity_ARG_KEY_RECENT_ACHIEVEMENT_IDS"));
    }

    /** The server refuses unknown and archived achievements; without the server the unlock fails on the network. */
    @Test
    public void unknownArchivedAndUnreachableUnlocksFail() throws InterruptedException {
        signIn();
        assertEquals(Achievements.Status.ERROR_UNKNOWN_ACHIEVEMENT, unlock("no-such").getStatus());
        assertEquals(Achievements.Status.ERROR_ARCHIVED_ACHIEVEMENT, unlock("old-event").getStatus());
        // Stopping the server after two answered calls makes the third fail on the network rather
        // than with a server status.
        s.server.stop();
        assertEquals(Achievements.Status.ERROR_NETWORK, unlock("first-win").getStatus());
    }
}
