/*
 * Declares the fluent setters of SpacerModel_, each returning the builder so that calls chain. The
 * bind, unbind and visibility hooks receive the model with its KotlinEpoxyHolder.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** The chained setters of SpacerModel_. */
public interface SpacerModelBuilder {
  SpacerModelBuilder onBind(OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> listener);

  SpacerModelBuilder onUnbind(OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> listener);

  SpacerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> listener);

  SpacerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> listener);

  /**
   * Takes Integer rather than int, so null keeps the layout's own width; height below works the
   * same way.
   */
  SpacerModelBuilder width(Integer width);

  SpacerModelBuilder height(Integer height);

  /**
   * Takes a View visibility constant such as View.VISIBLE or View.GONE.
   */
  SpacerModelBuilder visibility(int visibility);

  /**
   * This click form is also handed the model and holder; the View.OnClickListener overload below
   * gets just the view.
   */
  SpacerModelBuilder clickListener(OnModelClickListener<SpacerModel_, KotlinEpoxyHolder> listener);

  SpacerModelBuilder clickListener(View.OnClickListener listener);

  SpacerModelBuilder optInMeasuring(boolean optInMeasuring);
}
