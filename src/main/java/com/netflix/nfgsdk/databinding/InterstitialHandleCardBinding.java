/*
 * Looks up the four views of an inflated interstitial_handle_card once, in the constructor, so
 * callers fill the avatar, name and handle through the fields.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.netflix.nfgsdk.R;

/**
 * Binding for interstitial_handle_card: the sample profile card with its avatar, profile name and
 * handle.
 */
public final class InterstitialHandleCardBinding implements ViewBinding {

    private final View rootView;

    public final View card;

    public final ImageView avatar;

    public final TextView profileName;

    public final TextView handleText;

    /**
     * findViewById gives null for an id the layout lacks, so a field ends up null instead of
     * failing here.
     */
    private InterstitialHandleCardBinding(View rootView) {
        this.rootView = rootView;
        this.card = rootView.findViewById(R.id.card);
        this.avatar = rootView.findViewById(R.id.avatar);
        this.profileName = rootView.findViewById(R.id.profile_name);
        this.handleText = rootView.findViewById(R.id.handle_text);
    }

    /** Inflates without attaching. */
    public static InterstitialHandleCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies only layout params, since attachToRoot is false; the caller adds the
        // root itself, and a null parent is allowed.
        return new InterstitialHandleCardBinding(inflater.inflate(R.layout.interstitial_handle_card, parent, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
