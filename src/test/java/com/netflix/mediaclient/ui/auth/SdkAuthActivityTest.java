/*
 * Starts the SDK against a server with no account and calls checkUserAuth from a plain activity,
 * then polls for the recorded start intent. It builds SdkAuthActivity from that intent and finds
 * the welcome fragment by its tag. Clicking the fragment's sign-out view must leave the activity
 * finishing.
 */
package com.netflix.mediaclient.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.SignedInSdk;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/**
 * A new player: checkUserAuth finds nobody signed in and no SSO token, so the sign-in activity
 * opens on its welcome screen, whose sign-out ends the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkAuthActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SignedInSdk s;

    @After
    public void stop() {
        s.stop();
    }

    @Test
    public void checkUserAuthOpensTheWelcomeScreenWhenNotSignedInAndItsSignOutEndsTheFlow() throws Exception {
        // A server with no account means there is nothing to sign in with.
        s = SignedInSdk.start(new StubServer());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        s.sdk.checkUserAuth(game);

        Intent started = null;
        // Polls for up to 100 × 50 ms = 5 s for checkUserAuth's asynchronous start.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(SdkAuthActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric only records started intents and launches nothing, so the activity is built
        // here from the recorded intent.
        SdkAuthActivity activity = Robolectric.buildActivity(SdkAuthActivity.class, started).setup().get();
        // Idling runs the pending fragment transaction, so the welcome fragment has been added
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment welcome = activity.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.TAG);
        assertTrue(welcome instanceof WelcomeDialogFragment);
        assertTrue(welcome.isAdded());

        // Its sign-out ends the sign-in flow.
        welcome.requireView().findViewById(R.id.signout).performClick();
        // Clicking sign-out finishes the activity rather than moving to another screen.
        assertTrue(activity.isFinishing());
    }
}
