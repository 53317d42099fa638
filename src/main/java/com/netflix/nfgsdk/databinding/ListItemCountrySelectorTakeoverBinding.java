/*
 * Binds an already inflated list_item_country_selector_takeover row, checking that both text views
 * exist before handing out typed fields.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

/** Typed handles into list_item_country_selector_takeover. */
public final class ListItemCountrySelectorTakeoverBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView text;

    public final TextView currentLocationLabel;

    private ListItemCountrySelectorTakeoverBinding(LinearLayout rootView, TextView text, TextView currentLocationLabel) {
        this.rootView = rootView;
        this.text = text;
        this.currentLocationLabel = currentLocationLabel;
    }

    /**
     * Fails early when a child is missing: it throws with that id's resource name, and text is
     * reported first when both are absent. The root is cast to LinearLayout, so a root of any
     * other type throws ClassCastException.
     */
    public static ListItemCountrySelectorTakeoverBinding bind(View view) {
        TextView text = ViewBindings.findChildViewById(view, R.id.text);
        TextView label = ViewBindings.findChildViewById(view, R.id.currentLocationLabel);
        if (text == null || label == null) {
            int id = text == null ? R.id.text : R.id.currentLocationLabel;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new ListItemCountrySelectorTakeoverBinding((LinearLayout) view, text, label);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
