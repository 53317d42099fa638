/*
 * Inflates the country selector takeover layout and pulls out its list and toolbar. Each required
 * child is checked in a fixed order before the binding is built. Callers get the ConstraintLayout
 * root through getRootLayout or getRoot and the children through the public fields. Binding fails
 * with a NullPointerException naming the first absent ID.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class DialogCountrySelectorTakeoverBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private DialogCountrySelectorTakeoverBinding(ConstraintLayout rootView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters and the caller
     * must add the returned root to a container itself.
     */
    public static DialogCountrySelectorTakeoverBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        DialogCountrySelectorTakeoverBinding dialogCountrySelectorTakeoverBinding;
        View view = inflater.inflate(R.layout.dialog_country_selector_takeover, parent, false);

        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // id is reassigned before each lookup so the exception message names the view that was
            // actually missing. For example, if recyclerView exists but toolbar does not, the
            // message names toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                dialogCountrySelectorTakeoverBinding = new DialogCountrySelectorTakeoverBinding((ConstraintLayout) view, recyclerView, toolbar);
            } else {
                String name = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
            return dialogCountrySelectorTakeoverBinding;
        } else {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
