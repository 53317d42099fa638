/*
 * Wraps an existing view as a ViewBinding without looking up any children; its only check is that
 * the view is not null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of menu_fragment's aboutDevice view (bound by MenuFragmentBinding through VolleyError.AuthFailureError).
 */
public final class VolleyError implements ViewBinding {

    private final View rootView;

    private VolleyError(View rootView) {
        this.rootView = rootView;
    }

    public static VolleyError AuthFailureError(View view) {
        if (view != null) {
            return new VolleyError(view);
        }
        // The message "rootView" names the argument that was null.
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
