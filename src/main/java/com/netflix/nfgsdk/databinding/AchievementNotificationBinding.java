/*
 * Gives typed access to the title and body of achievement_notification, whose views are added
 * straight into a parent the caller supplies.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.netflix.nfgsdk.R;

/** Binding of achievement_notification, a merge layout inflated into its parent. */
public final class AchievementNotificationBinding implements ViewBinding {

    private final View rootView;

    /** The body text. */
    public final TextView achievementNotificationBody;

    /** The title text. */
    public final TextView achievementNotificationTitle;

    private AchievementNotificationBinding(View rootView, TextView body, TextView title) {
        this.rootView = rootView;
        this.achievementNotificationBody = body;
        this.achievementNotificationTitle = title;
    }

    public static AchievementNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the layout is inflated into it, and that parent becomes the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to the parent, and they are then looked up
        // from it. If the parent already holds views with those ids, findViewById returns the
        // first one found, and inflating twice adds the views twice.
        inflater.inflate(R.layout.achievement_notification, parent);
        return new AchievementNotificationBinding(parent, parent.findViewById(R.id.achievement_notification_body),
                parent.findViewById(R.id.achievement_notification_title));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
