/*
 * Inflates the interstitial pager card and binds its navigation buttons, pager and tab strip as
 * typed fields. Six children are required and are checked one after another in a fixed order. The
 * first one missing aborts inflation with a NullPointerException naming its resource ID. The
 * CardView root is exposed both by getRootCard and by getRoot.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class InterstitialViewpagerLayoutBinding implements ViewBinding {

    private final CardView rootView;

    public final NetflixTextButton backButton;

    public final ImageButton closeButton;

    public final NetflixTextButton doneButton;

    /**
     * The pager and tab layout are only held here; this binding does not connect them to each
     * other.
     */
    public final ViewPager2 interstitialPager;

    public final TabLayout interstitialTabLayout;

    public final NetflixTextButton nextButton;

    private InterstitialViewpagerLayoutBinding(CardView rootView, NetflixTextButton backButton, ImageButton closeButton, NetflixTextButton doneButton, ViewPager2 interstitialPager, TabLayout interstitialTabLayout, NetflixTextButton nextButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.interstitialPager = interstitialPager;
        this.interstitialTabLayout = interstitialTabLayout;
        this.nextButton = nextButton;
    }

    /**
     * Returns the same CardView as getRoot, typed as CardView so callers need no cast.
     */
    public final CardView getRootCard() {
        return this.rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller must attach
     * the returned card itself.
     */
    public static InterstitialViewpagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        InterstitialViewpagerLayoutBinding interstitialViewpagerLayoutBinding;
        View view = inflater.inflate(R.layout.interstitial_viewpager_layout, parent, false);

        // Each branch reassigns id just before its lookup, so whichever else-branch runs reports
        // the ID of the view that was not found. For example, with back, close and done present
        // but interstitial_pager absent, the message names interstitial_pager.
        int id = R.id.back_button;
        NetflixTextButton backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton != null) {
                id = R.id.done_button;
                NetflixTextButton doneButton = ViewBindings.findChildViewById(view, id);
                if (doneButton != null) {
                    id = R.id.interstitial_pager;
                    ViewPager2 interstitialPager = ViewBindings.findChildViewById(view, id);
                    if (interstitialPager != null) {
                        id = R.id.interstitial_tab_layout;
                        TabLayout interstitialTabLayout = ViewBindings.findChildViewById(view, id);
                        if (interstitialTabLayout != null) {
                            id = R.id.next_button;
                            NetflixTextButton nextButton = ViewBindings.findChildViewById(view, id);
                            if (nextButton != null) {
                                // The root is cast to CardView only after all six lookups succeed,
                                // so a missing child is reported before a wrong root type would
                                // throw ClassCastException.
                                interstitialViewpagerLayoutBinding = new InterstitialViewpagerLayoutBinding((CardView) view, backButton, closeButton, doneButton, interstitialPager, interstitialTabLayout, nextButton);
                            } else {
                                String name = view.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: ".concat(name));
                            }
                        } else {
                            String name = view.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(name));
                        }
                    } else {
                        String name = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                    }
                } else {
                    String name = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                }
            } else {
                String name = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        } else {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Every failure path throws, so the variable is always assigned when this line runs.
        return interstitialViewpagerLayoutBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
