/*
 * Wraps an already-inflated card view and its achievement_count text child as typed fields, so
 * callers can reach both without repeated lookups. The card fills both the root and
 * achievementCountGroup, and a missing child stops binding with an exception.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementCountBinding implements ViewBinding {

    private final MaterialCardView rootView;

    public final NetflixTextView achievementCount;

    public final MaterialCardView achievementCountGroup;

    private AchievementCountBinding(MaterialCardView rootView, NetflixTextView achievementCount, MaterialCardView achievementCountGroup) {
        this.rootView = rootView;
        this.achievementCount = achievementCount;
        this.achievementCountGroup = achievementCountGroup;
    }

    /**
     * view must be the card itself, not a parent of it. The cast to MaterialCardView throws
     * ClassCastException otherwise. If the card has no achievement_count descendant, the
     * NullPointerException message ends with that resource's full name.
     */
    public static AchievementCountBinding bind(View view) {
        AchievementCountBinding achievementCountBinding;
        int id = R.id.achievement_count;
        NetflixTextView achievementCount = ViewBindings.findChildViewById(view, id);
        if (achievementCount != null) {
            MaterialCardView materialCardView = (MaterialCardView) view;
            achievementCountBinding = new AchievementCountBinding(materialCardView, achievementCount, materialCardView);
        } else {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return achievementCountBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
