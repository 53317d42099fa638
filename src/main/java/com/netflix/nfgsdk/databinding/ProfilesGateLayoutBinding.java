/*
 * Inflates the profiles gate layout, a NestedScrollView holding a ConstraintLayout and a Flow
 * helper, and exposes that inner layout and the Flow. Three children are checked in order, and the
 * first missing one ends inflation with a NullPointerException naming it.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfilesGateLayoutBinding implements ViewBinding {

    private final NestedScrollView rootView;

    public final ConstraintLayout constraintLayoutRoot;

    public final Flow profilesFlow;

    private ProfilesGateLayoutBinding(NestedScrollView rootView, ConstraintLayout constraintLayoutRoot, Flow profilesFlow) {
        this.rootView = rootView;
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.profilesFlow = profilesFlow;
    }

    /**
     * Returns the same NestedScrollView as getRoot, typed so callers need no cast.
     */
    public final NestedScrollView getRootView() {
        return this.rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller must attach
     * the returned root.
     */
    public static ProfilesGateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        ProfilesGateLayoutBinding profilesGateLayoutBinding;
        View view = inflater.inflate(R.layout.profiles_gate_layout, parent, false);

        // id tracks the current lookup so the exception message names the view that was missing
        // rather than an earlier one.
        int id = R.id.constraintLayoutRoot;
        ConstraintLayout constraintLayoutRoot = ViewBindings.findChildViewById(view, id);
        if (constraintLayoutRoot != null) {
            id = R.id.profilesFlow;
            Flow profilesFlow = ViewBindings.findChildViewById(view, id);
            if (profilesFlow != null) {
                // textView2 must exist for inflation to succeed, but the binding keeps no
                // reference to it, so code that needs it must look it up itself.
                id = R.id.textView2;
                NetflixTextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    profilesGateLayoutBinding = new ProfilesGateLayoutBinding((NestedScrollView) view, constraintLayoutRoot, profilesFlow);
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
        return profilesGateLayoutBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
