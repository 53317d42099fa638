/*
 * Inflates the reCAPTCHA disclaimer layout directly into a caller-supplied container and binds its
 * info text and button. Both children are required, and the first one missing throws a
 * NullPointerException naming its ID.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class RecaptchaDisclaimerBinding implements ViewBinding {

    private final View rootView;

    public final NetflixTextView recaptchaInfo;

    public final NetflixTextButton recaptchaNotbot;

    private RecaptchaDisclaimerBinding(View rootView, NetflixTextView recaptchaInfo, NetflixTextButton recaptchaNotbot) {
        this.rootView = rootView;
        this.recaptchaInfo = recaptchaInfo;
        this.recaptchaNotbot = recaptchaNotbot;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * parent must be the container to fill, because both lookups and the binding's root use it
     * instead of a separately inflated view.
     */
    public static RecaptchaDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        RecaptchaDisclaimerBinding recaptchaDisclaimerBinding;
        // The layout is inflated into parent, which then serves as the binding's root.
        inflater.inflate(R.layout.recaptcha_disclaimer, parent);

        int id = R.id.recaptcha_info;
        NetflixTextView recaptchaInfo = ViewBindings.findChildViewById(parent, id);
        if (recaptchaInfo != null) {
            // id is reassigned so a missing button reports recaptcha_notbot rather than
            // recaptcha_info.
            id = R.id.recaptcha_notbot;
            NetflixTextButton recaptchaNotbot = ViewBindings.findChildViewById(parent, id);
            if (recaptchaNotbot != null) {
                // getRoot therefore returns the caller's own container, including any children it
                // held before this call.
                recaptchaDisclaimerBinding = new RecaptchaDisclaimerBinding(parent, recaptchaInfo, recaptchaNotbot);
            } else {
                String name = parent.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        } else {
            String name = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return recaptchaDisclaimerBinding;
    }
}
