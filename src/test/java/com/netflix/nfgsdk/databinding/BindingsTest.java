/*
 * Inflates each view binding class in the theme its layouts need and checks where the bound views
 * end up. Inflation alone proves each layout has every bound view, and the assertSame checks pin
 * down the root and parent relations that the screens rely on.
 */
package com.netflix.nfgsdk.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import com.netflix.nfgsdk.R;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inflates each binding in the build: a layout without a bound view fails its "Missing required view" check. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * The MaterialComponents theme is needed because Material widgets in these layouts fail to
     * inflate under other themes.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));

    /** Each inflate finds its views (a missing one throws); the checks below are of where the layouts put them. */
    @Test
    public void everyBindingInflatesWithItsViewsInPlace() {
        DialogCountrySelectorTakeoverBinding countries = DialogCountrySelectorTakeoverBinding.inflate(inflater, null);
        // The binding's root is the view bound as rootLayout, not a wrapper around it.
        assertSame(countries.getRoot(), countries.getRootLayout());
        // The one-argument inflate, with no parent to pass.
        GamesMenuLayoutBinding gamesMenu = GamesMenuLayoutBinding.inflate(inflater);
        assertSame(gamesMenu.getRoot(), gamesMenu.contentLayout);
        MenuFragmentBinding menu = MenuFragmentBinding.inflate(inflater, null);
        assertNotNull(menu.profileView.getBinding().profileHandleContainer);
        assertSame(menu.getRoot(), menu.getRootView());
        ProfilesGateLayoutBinding gate = ProfilesGateLayoutBinding.inflate(inflater, null);
        // The flow helper sits directly in the root constraint layout, as the gate's tile lookup
        // through that root expects.
        assertSame(gate.constraintLayoutRoot, gate.profilesFlow.getParent());
        PinDialogBinding.inflate(inflater, null);
        WelcomeGamesLayoutBinding welcome = WelcomeGamesLayoutBinding.inflate(inflater, null);
        // The button is two levels below the root.
        assertSame(welcome.getRoot(), welcome.button.getParent().getParent());
        InterstitialViewpagerLayoutBinding.inflate(inflater, null);
        InterstitialLeaderboardCardBinding.inflate(inflater, null);

        LinearLayout parent = new LinearLayout(inflater.getContext());
        // These bindings take a required parent, and their views are placed directly in it, as the
        // parent checks below show.
        RecaptchaDisclaimerBinding recaptcha = RecaptchaDisclaimerBinding.inflate(inflater, parent);
        WidgetCountryFlagPickerBinding flag = WidgetCountryFlagPickerBinding.inflate(inflater, parent);
        assertSame(parent, recaptcha.recaptchaInfo.getParent());
        assertSame(parent, recaptcha.recaptchaNotbot.getParent());
        assertSame(parent, flag.flagImage.getParent());
        // bind wraps an already-inflated view; the single TextView is both the root and the bound
        // text.
        SingleTextViewBinding text = SingleTextViewBinding.bind(inflater.inflate(R.layout.single_text_view, null));
        assertSame(text.getRoot(), text.text);
    }
}
