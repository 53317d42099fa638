/*
 * Adds chainable setters to ImageUrlModel for its click handler, image URL, content description
 * and background color, plus optional bind, unbind and visibility callbacks. Each setter calls
 * onMutation before writing to the base model, then returns this typed as ImageUrlModel_. addTo
 * records the model's state when it joins a controller. handlePreBind and handlePostBind then
 * check that state has not changed. equals and hashCode cover the same fields, so the state checks
 * and Epoxy's diffing agree on what counts as a change.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ImageUrlModel_ extends ImageUrlModel implements GeneratedModel<ImageUrlModel.Holder>, ImageUrlModelBuilder {
  /**
   * Optional callbacks set through the builder methods below, where null means none. Only whether
   * each one is set, not which instance, takes part in equals and hashCode.
   */
  private OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> onBindListener;

  private OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> onUnbindListener;

  private OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then the current state is recorded so the bind-time checks have
    // something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public void handlePreBind(final EpoxyViewHolder holder, ImageUrlModel.Holder object, final int position) {
    // Fails with this message if the hash differs from the one recorded in addTo, which catches
    // setters called after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ImageUrlModel.Holder object, int position) {
    // The bound callback runs before the check below, so a listener that changes the model during
    // binding is caught too.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ImageUrlModel_ onBind(OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    // Every setter calls onMutation before writing, so Epoxy can reject a change to a model
    // already added to a controller; keep it ahead of the assignment.
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public void unbind(ImageUrlModel.Holder object) {
    // The base unbind runs before the listener, so the callback sees the holder after the model's
    // own cleanup.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ImageUrlModel_ onUnbind(OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImageUrlModel.Holder object) {
    // The listener hears the new state before the base model handles it.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ImageUrlModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ImageUrlModel.Holder object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ImageUrlModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ImageUrlModel_ onClick(OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    // Null clears the handler. Otherwise the model-aware listener is wrapped as a plain
    // View.OnClickListener that passes this model and its holder along with the clicked view.
    if (listener == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public ImageUrlModel_ onClick(View.OnClickListener listener) {
    onMutation();
    super.setOnClick(listener);
    return this;
  }

  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  @Override
  public ImageUrlModel_ url(String url) {
    onMutation();
    super.setUrl(url);
    return this;
  }

  public String url() {
    return super.getUrl();
  }

  @Override
  public ImageUrlModel_ contentDescription(CharSequence contentDescription) {
    onMutation();
    super.setContentDescription(contentDescription);
    return this;
  }

  public CharSequence contentDescription() {
    return super.getContentDescription();
  }

  @Override
  public ImageUrlModel_ backgroundColor(Integer backgroundColor) {
    onMutation();
    super.setBackgroundColor(backgroundColor);
    return this;
  }

  public Integer backgroundColor() {
    return super.getBackgroundColor();
  }

  @Override
  public ImageUrlModel_ id(long id) {
    // The id, layout, span-size and show/hide overrides only narrow the return type so calls can
    // keep chaining; EpoxyModel does the work.
    super.id(id);
    return this;
  }

  @Override
  public ImageUrlModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImageUrlModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImageUrlModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImageUrlModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ImageUrlModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ImageUrlModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ImageUrlModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent is ignored; each new view gets a fresh, empty Holder.
    return new Holder();
  }

  @Override
  public ImageUrlModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImageUrlModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImageUrlModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ImageUrlModel_ reset() {
    // Clears every field back to its unset value before the base reset, so a reused model keeps no
    // listeners, URL, description or color from earlier use.
    this.onBindListener = null;
    this.onUnbindListener = null;
    this.onVisibilityStateChangedListener = null;
    this.onVisibilityChangedListener = null;
    super.setOnClick(null);
    super.setUrl(null);
    super.setContentDescription(null);
    super.setBackgroundColor(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ImageUrlModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageUrlModel_ that = (ImageUrlModel_) o;
    // Listeners compare only on presence, so a new lambda each build does not look like a change;
    // two models that differ only in which callback they hold are equal.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    // URL, description and color compare by value, and two nulls count as equal.
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    if (getBackgroundColor() != null ? !getBackgroundColor().equals(that.getBackgroundColor()) : that.getBackgroundColor() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and each value adds its own hash. With base hash
    // h, only onBindListener set and all else null, the result is (31h + 1) * 31^7, wrapping on
    // int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    result = 31 * result + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click handler is the only listener printed; the base model's text follows the closing
    // brace.
    return "ImageUrlModel_{"
        + "onClick=" + getOnClick()
        + ", url=" + getUrl()
        + ", contentDescription=" + getContentDescription()
        + ", backgroundColor=" + getBackgroundColor()
        + "}"
        + super.toString();
  }
}
