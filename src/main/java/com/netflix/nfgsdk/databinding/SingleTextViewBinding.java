/*
 * Binds a layout whose root is a single NetflixTextView, exposing that same view as both the root
 * and text.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class SingleTextViewBinding implements ViewBinding {

    private final NetflixTextView rootView;

    public final NetflixTextView text;

    private SingleTextViewBinding(NetflixTextView rootView, NetflixTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * A null view throws NullPointerException with the message "rootView". A non-null view that is
     * not a NetflixTextView throws ClassCastException at the cast.
     */
    public static SingleTextViewBinding bind(View view) {
        if (view != null) {
            NetflixTextView textView = (NetflixTextView) view;
            return new SingleTextViewBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
