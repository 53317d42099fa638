/*
 * Declares the fluent setters of ImageUrlModel_. Each returns the builder, so a model is
 * configured in one chain of calls, and the lifecycle hooks receive the model together with its
 * ImageUrlModel.Holder.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** The chained setters of ImageUrlModel_. */
public interface ImageUrlModelBuilder {
  ImageUrlModelBuilder onBind(OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

  ImageUrlModelBuilder onUnbind(OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

  ImageUrlModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

  ImageUrlModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

  /**
   * In this click form the listener is also handed the model and holder; the View.OnClickListener
   * overload below gets only the view.
   */
  ImageUrlModelBuilder onClick(OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

  ImageUrlModelBuilder onClick(View.OnClickListener listener);

  ImageUrlModelBuilder url(String url);

  ImageUrlModelBuilder contentDescription(CharSequence contentDescription);

  /**
   * Takes a boxed Integer, so null can be passed to leave the background alone.
   */
  ImageUrlModelBuilder backgroundColor(Integer backgroundColor);
}
