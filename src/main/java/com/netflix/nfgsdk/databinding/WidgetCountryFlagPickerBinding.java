/*
 * Inflates the country flag picker layout into a caller-supplied container and binds its single
 * required flag image. The lookup runs on the container, and a missing image throws a
 * NullPointerException naming the flagImage ID.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

public final class WidgetCountryFlagPickerBinding implements ViewBinding {

    private final View rootView;

    public final NetflixImageView flagImage;

    private WidgetCountryFlagPickerBinding(View rootView, NetflixImageView flagImage) {
        this.rootView = rootView;
        this.flagImage = flagImage;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is attached to parent before the lookup runs. If flagImage is absent the call
     * throws, but the inflated children stay attached to parent.
     */
    public static WidgetCountryFlagPickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        WidgetCountryFlagPickerBinding widgetCountryFlagPickerBinding;
        // The layout is inflated into parent, which then serves as the binding's root.
        inflater.inflate(R.layout.widget_country_flag_picker, parent);

        int id = R.id.flagImage;
        NetflixImageView flagImage = ViewBindings.findChildViewById(parent, id);
        if (flagImage != null) {
            widgetCountryFlagPickerBinding = new WidgetCountryFlagPickerBinding(parent, flagImage);
        } else {
            String name = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return widgetCountryFlagPickerBinding;
    }
}
