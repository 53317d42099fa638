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
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));

    @Test
    public void countrySelectorBindsToolbarAndList() {
        DialogCountrySelectorTakeoverBinding binding = DialogCountrySelectorTakeoverBinding.inflate(inflater, null);
        assertNotNull(binding.toolbar);
        assertNotNull(binding.recyclerView);
        assertSame(binding.getRoot(), binding.getRootLayout());
    }

    @Test
    public void gamesMenuBindsHeaderAndIcon() {
        GamesMenuLayoutBinding binding = GamesMenuLayoutBinding.inflate(inflater);
        assertNotNull(binding.messageHeader);
        assertNotNull(binding.profileIconImageView);
        assertSame(binding.getRoot(), binding.contentLayout);
    }

    @Test
    public void menuBindsButtonsAndNestedBindings() {
        MenuFragmentBinding binding = MenuFragmentBinding.inflate(inflater, null);
        assertNotNull(binding.aboutDevice.getRoot());
        assertNotNull(binding.achievementCountGroup.achievementCount);
        assertNotNull(binding.profileView.getBinding().profileHandleContainer);
        assertNotNull(binding.signOutSetting);
        assertSame(binding.getRoot(), binding.getRootView());
    }

    @Test
    public void profilesGateBindsFlow() {
        ProfilesGateLayoutBinding binding = ProfilesGateLayoutBinding.inflate(inflater, null);
        assertSame(binding.constraintLayoutRoot, binding.profilesFlow.getParent());
    }

    @Test
    public void pinDialogBindsInputAndMessages() {
        PinDialogBinding binding = PinDialogBinding.inflate(inflater, null);
        assertNotNull(binding.pinInput);
        assertNotNull(binding.pinMessage);
        assertNotNull(binding.pinForgot);
        assertNotNull(binding.dialogPinProgressSpinner);
        assertNotNull(binding.pinIcInputError);
    }

    @Test
    public void welcomeBindsButton() {
        WelcomeGamesLayoutBinding binding = WelcomeGamesLayoutBinding.inflate(inflater, null);
        assertSame(binding.getRoot(), binding.button.getParent().getParent());
    }

    @Test
    public void interstitialsBindPagerButtonsAndTitle() {
        InterstitialViewpagerLayoutBinding pager = InterstitialViewpagerLayoutBinding.inflate(inflater, null);
        assertNotNull(pager.interstitialPager);
        assertNotNull(pager.interstitialTabLayout);
        assertNotNull(pager.closeButton);
        assertNotNull(pager.backButton);
        assertNotNull(pager.nextButton);
        assertNotNull(pager.doneButton);
        assertNotNull(InterstitialLeaderboardCardBinding.inflate(inflater, null).leaderboardCardTitle);
    }

    @Test
    public void viewsInflatedIntoTheirParentBindThere() {
        LinearLayout parent = new LinearLayout(inflater.getContext());
        RecaptchaDisclaimerBinding recaptcha = RecaptchaDisclaimerBinding.inflate(inflater, parent);
        WidgetCountryFlagPickerBinding flag = WidgetCountryFlagPickerBinding.inflate(inflater, parent);
        assertSame(parent, recaptcha.recaptchaInfo.getParent());
        assertSame(parent, recaptcha.recaptchaNotbot.getParent());
        assertSame(parent, flag.flagImage.getParent());
        SingleTextViewBinding text = SingleTextViewBinding.bind(inflater.inflate(R.layout.single_text_view, null));
        assertSame(text.getRoot(), text.text);
    }
}
