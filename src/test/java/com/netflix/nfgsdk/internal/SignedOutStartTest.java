/*
 * Starts the internal SDK through SignedInSdk against a StubServer with no account, and checks the
 * signed-out state. The user agent reports no login and no profile, the games menu popup refuses
 * to show, and a sign-out click in the menu finishes it. Each test calls startSdk first, and stop
 * tears the SDK down after every test.
 */
package com.netflix.nfgsdk.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.SignedInSdk;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** Starts the internal SDK with nobody signed in. */
@RunWith(RobolectricTestRunner.class)
public class SignedOutStartTest {
    private SignedInSdk s;

    @After
    public void stop() {
        s.stop();
    }

    private UserAgent startSdk() throws Exception {
        s = SignedInSdk.start(new StubServer());
        return s.userAgent;
    }

    @Test
    public void platformInitializesWithNoUserSignedIn() throws Exception {
        UserAgent userAgent = startSdk();
        assertNotNull(userAgent);
        assertFalse(userAgent.isUserLoggedIn());
        assertNull(userAgent.getCurrentProfileGuid());
    }

    @Test
    public void menuPopupStaysHiddenWhileSignedOut() throws Exception {
        UserAgent userAgent = startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] shown = new boolean[1];
        // The callback sets shown[0] if the popup ever invokes it; it returns kotlin.Unit because
        // the parameter is a Kotlin function type.
        GamesMenuPopupWindow popup = new GamesMenuPopupWindow(activity, () -> { shown[0] = true; return kotlin.Unit.INSTANCE; });

        assertFalse(popup.isReadyToShowGamesMenu(userAgent));
        // show is called even though the readiness check said no, to prove it does nothing: the
        // window stays closed and the callback never runs.
        popup.show(userAgent, activity, Gravity.TOP);
        assertFalse(popup.isShowing());
        assertFalse(shown[0]);
    }

    @Test
    public void menuSignOutClosesTheMenu() throws Exception {
        startSdk();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        // Clicked while nobody is signed in; the menu still finishes.
        menu.findViewById(R.id.signOutSetting).performClick();
        assertTrue(menu.isFinishing());
    }
}
