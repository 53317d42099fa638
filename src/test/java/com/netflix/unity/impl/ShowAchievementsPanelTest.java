/*
 * Starts the SDK against a default StubServer and calls showAchievementsPanel on the Unity bridge.
 * It then reads the next intent started by the application from Robolectric's shadow. The test
 * checks that the intent targets AchievementsActivity and has FLAG_ACTIVITY_NEW_TASK set, and the
 * SDK is stopped in finally.
 */
package com.netflix.unity.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.netflix.mediaclient.ui.achievements.AchievementsActivity;
import com.netflix.nfgsdk.SignedInSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** The Unity bridge's achievements panel. */
@RunWith(RobolectricTestRunner.class)
public class ShowAchievementsPanelTest {
    /** The panel opens from the application context, so in a task of its own. */
    @Test
    public void showAchievementsPanelStartsThePanelInANewTask() throws Exception {
        SignedInSdk s = SignedInSdk.start(new StubServer());
        try {
            new NfUnitySdkInternal(s.sdk).showAchievementsPanel();
            // The intent is read from the application's shadow, so it is found only if the panel
            // was started through the application context.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AchievementsActivity.class.getName(), started.getComponent().getClassName());
            // Masking with the flag tests that one bit, whatever other flags the intent carries.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        } finally {
            s.stop();
        }
    }
}
