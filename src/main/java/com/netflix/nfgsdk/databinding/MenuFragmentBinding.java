/*
 * Inflates the menu screen layout and binds its settings buttons, profile view, close button and a
 * nested achievement card into one object. The aboutDevice view is passed to
 * VolleyError.AuthFailureError and the result is stored in place of the view. The
 * achievement_count_group view is handed to AchievementCountBinding.bind, which binds its child
 * too. Required lookups are nested in a fixed order, and every failure falls through to a single
 * throw at the end that reports the ID tried last.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MenuFragmentBinding implements ViewBinding {

    private final NestedScrollView rootView;

    /**
     * Holds the object returned by VolleyError.AuthFailureError for the aboutDevice view, not the
     * view itself.
     */
    public final VolleyError aboutDevice;

    public final NetflixTextButton accountSettings;

    /**
     * A nested binding whose root is the achievement_count_group card inside this layout.
     */
    public final AchievementCountBinding achievementCountGroup;

    public final NetflixImageView closeButton;

    public final NetflixTextButton communityGuidelinesSettings;

    public final NetflixTextButton helpSettings;

    public final NetflixTextButton manageGameHandleButton;

    public final ConstraintLayout menu;

    public final ProfileView profileView;

    public final NetflixTextButton signOutSetting;

    public final NetflixTextButton switchProfileButton;

    private MenuFragmentBinding(NestedScrollView rootView, VolleyError aboutDevice, NetflixTextButton accountSettings, AchievementCountBinding achievementCountGroup, NetflixImageView closeButton, NetflixTextButton communityGuidelinesSettings, NetflixTextButton helpSettings, NetflixTextButton manageGameHandleButton, ConstraintLayout menu, ProfileView profileView, NetflixTextButton signOutSetting, NetflixTextButton switchProfileButton) {
        this.rootView = rootView;
        this.aboutDevice = aboutDevice;
        this.accountSettings = accountSettings;
        this.achievementCountGroup = achievementCountGroup;
        this.closeButton = closeButton;
        this.communityGuidelinesSettings = communityGuidelinesSettings;
        this.helpSettings = helpSettings;
        this.manageGameHandleButton = manageGameHandleButton;
        this.menu = menu;
        this.profileView = profileView;
        this.signOutSetting = signOutSetting;
        this.switchProfileButton = switchProfileButton;
    }

    /**
     * Returns the same NestedScrollView as getRoot, typed so callers need no cast.
     */
    public final NestedScrollView getRootView() {
        return this.rootView;
    }

    /**
     * attachToRoot is false, so the caller must add the returned root to a container itself.
     */
    public static MenuFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.menu_fragment, parent, false);

        // id is updated before every required lookup. A failed check skips all later assignments,
        // so id still holds the failing ID when control reaches the shared throw below.
        int id = R.id.aboutDevice;
        View aboutDeviceView = ViewBindings.findChildViewById(view, id);
        if (aboutDeviceView != null) {
            VolleyError aboutDevice = VolleyError.AuthFailureError(aboutDeviceView);
            id = R.id.account_settings;
            NetflixTextButton accountSettings = ViewBindings.findChildViewById(view, id);
            if (accountSettings != null) {
                id = R.id.achievement_count_group;
                View achievementCountGroupView = ViewBindings.findChildViewById(view, id);
                if (achievementCountGroupView != null) {
                    // If the card lacks its achievement_count child, bind throws its own
                    // NullPointerException naming that ID, before any later lookup here runs.
                    AchievementCountBinding achievementCountGroup = AchievementCountBinding.bind(achievementCountGroupView);
                    // Optional view: looked up but not required.
                    ViewBindings.findChildViewById(view, R.id.centerGuideline);
                    id = R.id.closeButton;
                    NetflixImageView closeButton = ViewBindings.findChildViewById(view, id);
                    if (closeButton != null) {
                        id = R.id.community_guidelines_settings;
                        NetflixTextButton communityGuidelinesSettings = ViewBindings.findChildViewById(view, id);
                        if (communityGuidelinesSettings != null) {
                            id = R.id.help_settings;
                            NetflixTextButton helpSettings = ViewBindings.findChildViewById(view, id);
                            if (helpSettings != null) {
                                id = R.id.manage_game_handle_button;
                                NetflixTextButton manageGameHandleButton = ViewBindings.findChildViewById(view, id);
                                if (manageGameHandleButton != null) {
                                    id = R.id.menu;
                                    ConstraintLayout menu = ViewBindings.findChildViewById(view, id);
                                    if (menu != null) {
                                        // This image view must exist for inflation to succeed, but
                                        // the binding keeps no reference to it.
                                        id = R.id.netflixImageView;
                                        NetflixImageView netflixImageView = ViewBindings.findChildViewById(view, id);
                                        if (netflixImageView != null) {
                                            id = R.id.profile_view;
                                            ProfileView profileView = ViewBindings.findChildViewById(view, id);
                                            if (profileView != null) {
                                                id = R.id.signOutSetting;
                                                NetflixTextButton signOutSetting = ViewBindings.findChildViewById(view, id);
                                                if (signOutSetting != null) {
                                                    id = R.id.switch_profile_button;
                                                    NetflixTextButton switchProfileButton = ViewBindings.findChildViewById(view, id);
                                                    if (switchProfileButton != null) {
                                                        // The only normal exit, reached once all twelve
                                                        // required lookups have found their views.
                                                        return new MenuFragmentBinding((NestedScrollView) view, aboutDevice, accountSettings, achievementCountGroup, closeButton, communityGuidelinesSettings, helpSettings, manageGameHandleButton, menu, profileView, signOutSetting, switchProfileButton);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if help_settings is missing,
        // id was last set to help_settings, so the message names it.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
