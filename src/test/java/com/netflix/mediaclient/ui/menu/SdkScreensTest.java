/*
 * Tests the SDK's screens over a bare host activity: the menu popup and access button and the menu
 * they open, the menu's web links and achievement count, the status error screen, and setLocale.
 * Tests start the SDK themselves, because several need a server with no accounts, where nobody can
 * sign in. Menu links are followed by building ExternalLinkActivity from the started intent and
 * waiting for its WebView to load, so the url tells what the server gave.
 */
package com.netflix.mediaclient.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.ui.achievements.AchievementsActivity;
import com.netflix.mediaclient.ui.errors.SdkErrorActivity;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.SignedInSdk;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Account;
import stubserver.StubServer;

/** The SDK's screens over a game: menu popup, access button, menu links, error screen, locale. */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {
    private SignedInSdk s;

    private void signIn() throws Exception {
        // A single profile p1, signed in and selected.
        signIn(new StubServer(new Account("ann@example.com", "secret", new Account.Profile("p1", "Ann"))));
    }

    private void signIn(StubServer server) throws Exception {
        s = SignedInSdk.start(server, "ann@example.com", "secret", "p1");
    }

    /** Runs the main looper until the condition holds. */
    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds, before the assertion fails with "not in
        // time".
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("not in time", condition.getAsBoolean());
    }

    @After
    public void stop() {
        // A test that never started the SDK leaves s null; the access-button test replaces s, so
        // this stops the second instance.
        if (s != null) s.stop();
    }

    private static Activity game() {
        // A plain Activity serves as the game over which the SDK places its popups.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A tap on the shown popup's content opens the menu screen. */
    private static void assertTapOpensMenu(PopupWindow popup) {
        // The menu is started from the application context, so the started intent is read from the
        // application's queue rather than from an activity's.
        Application app = RuntimeEnvironment.getApplication();
        popup.getContentView().performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void showNetflixMenuShowsThePopupWhenSignedIn() throws Exception {
        signIn();
        Activity game = game();
        s.sdk.getNetflixSdk().showNetflixMenu(game, Gravity.TOP);

        // Robolectric records the most recently shown popup window on the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The content view's id tells the menu popup apart from the access button.
        assertEquals(R.id.netflix_menu_view, popup.getContentView().getId());
        assertTapOpensMenu(popup);

        s.sdk.getNetflixSdk().hideNetflixMenu(game);
        // Advances the main looper's clock by a second and runs everything that falls due, before
        // the popup is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
    }

    @Test
    public void accessButtonShowsWhenSignedInOnly() throws Exception {
        // No accounts and no login: the signed-out case.
        s = SignedInSdk.start(new StubServer());
        s.sdk.getNetflixSdk().showNetflixAccessButton(game());
        PopupWindow signedOut = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Passes if no popup was made or if one exists but is not showing.
        assertFalse(signedOut != null && signedOut.isShowing());
        // Stops the first server and clears its endpoint before the second sign-in starts a new
        // server.
        s.stop();

        signIn();
        s.sdk.getNetflixSdk().showNetflixAccessButton(game());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTapOpensMenu(popup);
    }

    /** Opens the link's page from the menu and waits for the page to load; gives its url. */
    private String openFromMenu(int linkId) throws InterruptedException {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(linkId).performClick();
        // The click starts ExternalLinkActivity directly, with no looper idle needed.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ExternalLinkActivity.class.getName(), next.getComponent().getClassName());
        ExternalLinkActivity page = Robolectric.buildActivity(ExternalLinkActivity.class, next).setup().get();
        // The page's WebView is the only content child, added in code instead of by id.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void menuLinkOpensThePageWithTheServersAutoLoginToken() throws Exception {
        signIn();
        String url = openFromMenu(R.id.account_settings);
        // Only the prefix is checked, so the token text after "auto-" may be anything the server
        // issued.
        assertTrue(url, url.startsWith(s.server.baseUrl() + "/account?nftoken=auto-"));
    }

    /** Signed out, the server refuses a token: the page opens without one. */
    @Test
    public void withNoTokenThePageOpensSignedOut() throws Exception {
        s = SignedInSdk.start(new StubServer());
        // Exact equality shows no token query was appended.
        assertEquals(s.server.baseUrl() + "/help", openFromMenu(R.id.help_settings));
    }

    @Test
    public void menuShowsHowManyAchievementsAreUnlocked() throws Exception {
        // Two achievements exist on the server, and one is unlocked before the menu opens, so the
        // count reads 1 of 2.
        signIn(new StubServer(new Account("ann@example.com", "secret", new Account.Profile("p1", "Ann")))
                .achievement(new StubServer.Achievement("first-win", "First win").descriptions("Win once", "Won once"))
                .achievement(new StubServer.Achievement("ten-wins", "Ten wins").descriptions("Win ten times", "Won ten times")));
        SignedInSdk.call(cb -> s.sdk.getAchievements().unlockAchievement("first-win", cb::accept));

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TextView count = menu.findViewById(R.id.achievement_count);
        // The count is filled in asynchronously, so the test waits for any text first.
        idleUntil(() -> count.getText().length() > 0);
        assertEquals("1 of 2 achievements unlocked", count.getText().toString());
        menu.findViewById(R.id.achievement_count_group).performClick();
        assertEquals(AchievementsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchErrorActivityForStatusOpensTheErrorScreen() throws Exception {
        s = SignedInSdk.start(new StubServer());
        NetflixStatus status = new NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);
        // The test later expects the dialog to show this text, so it is the message the error
        // screen displays.
        status.AuthFailureError("Something went wrong");
        s.sdk.getGameAppContext().values().launchErrorActivityForStatus(status);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SdkErrorActivity.class.getName(), next.getComponent().getClassName());
        // Building SdkErrorActivity from the started intent makes it show a dialog, whose standard
        // message view is read next.
        Robolectric.buildActivity(SdkErrorActivity.class, next).setup();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Something went wrong", message.getText().toString());
    }

    /** Signed out, with no profile language to win over it. */
    @Test
    public void setLocaleIsAppliedToTheScreensAndTheAppLanguage() throws Exception {
        s = SignedInSdk.start(new StubServer());
        s.sdk.getNetflixSdk().setLocale(Locale.FRANCE);

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals(Locale.FRANCE, menu.getResources().getConfiguration().getLocales().get(0));
        // The app language is the locale's language tag, "fr-FR" for Locale.FRANCE.
        assertEquals("fr-FR", s.userAgent.getCurrentAppLanguage());
    }
}
