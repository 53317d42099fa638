/*
 * Inflates interstitial_social_card and exposes its card view, found by id once at construction.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.netflix.nfgsdk.R;

/**
 * Binding for interstitial_social_card: the card holding the layout's fixed text.
 */
public final class InterstitialSocialCardBinding implements ViewBinding {

    private final View rootView;

    public final View card;

    private InterstitialSocialCardBinding(View rootView) {
        this.rootView = rootView;
        this.card = rootView.findViewById(R.id.card);
    }

    /** Inflates without attaching. */
    public static InterstitialSocialCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params and may be null; nothing is attached, so the
        // caller adds the root.
        return new InterstitialSocialCardBinding(inflater.inflate(R.layout.interstitial_social_card, parent, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
