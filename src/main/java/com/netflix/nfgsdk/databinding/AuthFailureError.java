package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.netflix.nfgsdk.R;

/** Binding of achievement_notification, a merge layout inflated into its parent. */
public final class AuthFailureError implements ViewBinding {

    private final View rootView;

    /** The body text. */
    public final TextView NetworkError;

    /** The title text. */
    public final TextView AuthFailureError;

    private AuthFailureError(View rootView, TextView body, TextView title) {
        this.rootView = rootView;
        this.NetworkError = body;
        this.AuthFailureError = title;
    }

    public static AuthFailureError NoConnectionError(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.achievement_notification, parent);
        return new AuthFailureError(parent, parent.findViewById(R.id.achievement_notification_body),
                parent.findViewById(R.id.achievement_notification_title));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
