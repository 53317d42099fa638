package com.netflix.nfgsdk.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import com.google.gson.Gson;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.NfServiceInstanceCreationListener;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.nfgsdk.R;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the internal SDK on a client context of the test's own (the start behind GameAppContext). */
@RunWith(RobolectricTestRunner.class)
public class SignedOutStartTest {
    private final PlatformClientContext clientContext = new PlatformClientContext() {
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

    private UserAgent startSdk() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        UserAgent[] agent = new UserAgent[1];
        Status[] failure = new Status[1];
        new Request$ResourceLocationType(clientContext).getNfService().registerNfServiceInstanceCreationListener(
                new NfServiceInstanceCreationListener() {
                    @Override public void onInitialized(UserAgent userAgent) { agent[0] = userAgent; done.countDown(); }
                    @Override public void onInitializationFailed(Status status) { failure[0] = status; done.countDown(); }
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(String.valueOf(failure[0]), failure[0]);
        return agent[0];
    }

    @Test
    public void platformInitializesWithNoUserSignedIn() throws InterruptedException {
        UserAgent userAgent = startSdk();
        assertNotNull(userAgent);
        assertFalse(userAgent.isUserLoggedIn());
        assertNull(userAgent.getCurrentProfileGuid());
    }

    @Test
    public void menuPopupStaysHiddenWhileSignedOut() throws InterruptedException {
        UserAgent userAgent = startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] shown = new boolean[1];
        GamesMenuPopupWindow popup = new GamesMenuPopupWindow(activity, () -> { shown[0] = true; return kotlin.Unit.INSTANCE; });

        assertFalse(popup.isReadyToShowGamesMenu(userAgent));
        popup.show(userAgent, activity, Gravity.TOP);
        assertFalse(popup.isShowing());
        assertFalse(shown[0]);
    }

    @Test
    public void menuSignOutClosesTheMenu() throws InterruptedException {
        startSdk();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        menu.findViewById(R.id.signOutSetting).performClick();
        assertTrue(menu.isFinishing());
    }
}
