/*
 * Fluent builder contract for the card model: each setter returns the builder so a controller can
 * chain settings. The listener hooks are typed to the concrete AchievementCardModel_ and its
 * holder, so callbacks see the bound card. The data setters match the model's public properties
 * one for one.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;

import kotlin.Pair;

/** The chained setters of AchievementCardModel_. */
public interface AchievementCardModelBuilder {
  /**
   * Called each time Epoxy binds this card to a view.
   */
  AchievementCardModelBuilder onBind(OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onUnbind(OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  /**
   * onVisibilityChanged reports visible size changes, while onVisibilityStateChanged reports state
   * transitions such as becoming fully visible.
   */
  AchievementCardModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder achievementImageUrl(String achievementImageUrl);

  AchievementCardModelBuilder fallbackImage(Drawable fallbackImage);

  AchievementCardModelBuilder title(String title);

  AchievementCardModelBuilder description(String description);

  /**
   * A null pair hides the status line when the card is bound.
   */
  AchievementCardModelBuilder statusText(Pair<String, String> statusText);

  AchievementCardModelBuilder background(Drawable background);

  AchievementCardModelBuilder sublistType(SublistTitlesController.SublistType sublistType);

  /**
   * Copied to the card's alpha, with 1 fully opaque.
   */
  AchievementCardModelBuilder opacity(float opacity);

  AchievementCardModelBuilder highlight(boolean highlight);

  AchievementCardModelBuilder posInSublist(int posInSublist);
}
