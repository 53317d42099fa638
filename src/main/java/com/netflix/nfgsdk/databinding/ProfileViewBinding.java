/*
 * Binds the profile view layout's avatar, pin lock icon, handle row and name text into typed
 * fields. It works either on a view already in the hierarchy, through bind, or on a fresh one,
 * through inflate, which delegates to bind. Six children are required and checked in a fixed
 * order. The first missing one throws a NullPointerException naming its resource, and no partial
 * binding is returned.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final NetflixImageView avatar;

    public final NetflixImageView avatarPinLock;

    public final NetflixImageView iconHandle;

    public final NetflixTextView profileHandle;

    public final LinearLayout profileHandleContainer;

    public final NetflixTextView profileName;

    private ProfileViewBinding(ConstraintLayout rootView, NetflixImageView avatar, NetflixImageView avatarPinLock, NetflixImageView iconHandle, NetflixTextView profileHandle, LinearLayout profileHandleContainer, NetflixTextView profileName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarPinLock = avatarPinLock;
        this.iconHandle = iconHandle;
        this.profileHandle = profileHandle;
        this.profileHandleContainer = profileHandleContainer;
        this.profileName = profileName;
    }

    /**
     * Returns the same ConstraintLayout as getRoot, typed so callers need no cast.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * view must be the layout's root. Children are searched beneath it, and it is cast to
     * ConstraintLayout once all six are found, so any other root type fails with
     * ClassCastException.
     */
    public static ProfileViewBinding bind(View view) {
        ProfileViewBinding profileViewBinding;
        // id is reassigned before each lookup so the exception names the view that was missing.
        // For example, a layout lacking profile_handle_container reports that ID even though the
        // four views before it were found.
        int id = R.id.avatar;
        NetflixImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.avatar_pin_lock;
            NetflixImageView avatarPinLock = ViewBindings.findChildViewById(view, id);
            if (avatarPinLock != null) {
                id = R.id.icon_handle;
                NetflixImageView iconHandle = ViewBindings.findChildViewById(view, id);
                if (iconHandle != null) {
                    id = R.id.profile_handle;
                    NetflixTextView profileHandle = ViewBindings.findChildViewById(view, id);
                    if (profileHandle != null) {
                        id = R.id.profile_handle_container;
                        LinearLayout profileHandleContainer = ViewBindings.findChildViewById(view, id);
                        if (profileHandleContainer != null) {
                            id = R.id.profile_name;
                            NetflixTextView profileName = ViewBindings.findChildViewById(view, id);
                            if (profileName != null) {
                                profileViewBinding = new ProfileViewBinding((ConstraintLayout) view, avatar, avatarPinLock, iconHandle, profileHandle, profileHandleContainer, profileName);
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
        // Every failing branch throws, so the binding is always assigned when this line runs.
        return profileViewBinding;
    }

    /**
     * Inflates with no parent, so no parent supplies LayoutParams for the root, then runs the same
     * checks as bind.
     */
    public static ProfileViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.profile_view, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
