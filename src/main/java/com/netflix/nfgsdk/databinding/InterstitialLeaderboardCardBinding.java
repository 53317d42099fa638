/*
 * Inflates the interstitial leaderboard card inside a NestedScrollView and exposes only its title
 * text. Three example_leaderboard text views must exist for inflation to succeed, yet the binding
 * keeps none of them. The subtitle is looked up without being required or kept. Lookups run in a
 * fixed order, and the first missing required view ends inflation with a NullPointerException
 * naming it.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class InterstitialLeaderboardCardBinding implements ViewBinding {

    private final NestedScrollView rootView;

    public final NetflixTextView leaderboardCardTitle;

    private InterstitialLeaderboardCardBinding(NestedScrollView rootView, NetflixTextView leaderboardCardTitle) {
        this.rootView = rootView;
        this.leaderboardCardTitle = leaderboardCardTitle;
    }

    /**
     * Returns the same NestedScrollView as getRoot, typed so callers need no cast.
     */
    public final NestedScrollView getRootView() {
        return this.rootView;
    }

    /**
     * attachToRoot is false, so the caller adds the returned root to parent or another container
     * itself.
     */
    public static InterstitialLeaderboardCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        InterstitialLeaderboardCardBinding interstitialLeaderboardCardBinding;
        NetflixTextView leaderboardCardTitle;
        View view = inflater.inflate(R.layout.interstitial_leaderboard_card, parent, false);

        // The bronze, gold and silver checks only enforce that these views are present; their
        // references are dropped once the checks pass.
        int id = R.id.example_leaderboard_bronze;
        NetflixTextView exampleLeaderboardBronze = ViewBindings.findChildViewById(view, id);
        if (exampleLeaderboardBronze != null) {
            id = R.id.example_leaderboard_gold;
            NetflixTextView exampleLeaderboardGold = ViewBindings.findChildViewById(view, id);
            if (exampleLeaderboardGold != null) {
                id = R.id.example_leaderboard_silver;
                NetflixTextView exampleLeaderboardSilver = ViewBindings.findChildViewById(view, id);
                if (exampleLeaderboardSilver != null) {
                    // Optional view: looked up but not required.
                    ViewBindings.findChildViewById(view, R.id.leaderboard_card_subtitle);
                    // id is reassigned before each required lookup so the thrown message names the
                    // view that failed. For example, a missing title reports
                    // leaderboard_card_title rather than the silver view checked just before it.
                    id = R.id.leaderboard_card_title;
                    leaderboardCardTitle = ViewBindings.findChildViewById(view, id);
                    if (leaderboardCardTitle != null) {
                        interstitialLeaderboardCardBinding = new InterstitialLeaderboardCardBinding((NestedScrollView) view, leaderboardCardTitle);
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
        return interstitialLeaderboardCardBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
