/*
 * Inflates the games menu layout and binds its header text and profile icon. The root
 * ConstraintLayout serves as both the root and contentLayout. Two required children are checked in
 * order, and the first absent one aborts inflation with a NullPointerException carrying its
 * resource name.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class GamesMenuLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final TextView messageHeader;

    public final ImageView profileIconImageView;

    private GamesMenuLayoutBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, TextView messageHeader, ImageView profileIconImageView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.messageHeader = messageHeader;
        this.profileIconImageView = profileIconImageView;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so no parent generates LayoutParams for the root here; the caller
     * supplies them when adding the view to a container.
     */
    public static GamesMenuLayoutBinding inflate(LayoutInflater inflater) {
        GamesMenuLayoutBinding gamesMenuLayoutBinding;
        View view = inflater.inflate(R.layout.games_menu_layout, null, false);
        // The cast runs before any child lookup, so a layout whose root is not a ConstraintLayout
        // fails with ClassCastException rather than the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;

        int id = R.id.message_header;
        TextView messageHeader = ViewBindings.findChildViewById(view, id);
        if (messageHeader != null) {
            id = R.id.profile_icon_image_view;
            ImageView profileIconImageView = ViewBindings.findChildViewById(view, id);
            if (profileIconImageView != null) {
                // Passing constraintLayout twice makes contentLayout, getRootLayout and getRoot
                // all refer to the same object.
                gamesMenuLayoutBinding = new GamesMenuLayoutBinding(constraintLayout, constraintLayout, messageHeader, profileIconImageView);
            } else {
                String name = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        } else {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return gamesMenuLayoutBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
