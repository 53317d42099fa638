package com.netflix.mediaclient.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.Request$ResourceLocationType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new player: checkUserAuth finds nobody signed in and no SSO token, so the sign-in activity
 * opens on its welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkAuthActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PlatformClientContext clientContext = new PlatformClientContext() {
        private final SdkUiApi sdkUi = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
        @Override public long NetworkError() { return 0L; }
        @Override public String AuthFailureError() { return "game"; }
        @Override public Context JSONException() { return app; }
        @Override public String ParseError() { return app.getPackageName(); }
        @Override public Gson NoConnectionError() { return new Gson(); }
        @Override public SdkUiApi values() { return sdkUi; }
    };

    @Test
    public void checkUserAuthOpensTheWelcomeScreenWhenNotSignedIn() throws InterruptedException {
        Request$ResourceLocationType sdk = new Request$ResourceLocationType(clientContext);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.checkUserAuth(game);

        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(SdkAuthActivity.class.getName(), started.getComponent().getClassName());

        SdkAuthActivity activity = Robolectric.buildActivity(SdkAuthActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment welcome = activity.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.TAG);
        assertTrue(welcome instanceof WelcomeDialogFragment);
        assertTrue(welcome.isAdded());
    }
}
