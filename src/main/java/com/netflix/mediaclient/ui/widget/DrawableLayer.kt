/*
 * Draws one drawable as a layer of a host view and forwards the view's drawing, measuring, state,
 * hotspot and layout-direction callbacks to it. Setting the drawable, tint or gravity pushes the
 * change onto the current drawable and, where placement can change, requests a layout. Drawable
 * bounds are computed lazily in draw from the view size and gravity, and are recomputed only after
 * onMeasured or a drawable swap sets needsBounds.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.netflix.mediaclient.LogTag

/**
 * Implementation of [NetflixImageView.Layer] using a single [drawable].
 */
class DrawableLayer(private val view: View, private var insidePadding: Boolean = true) : NetflixImageView.Layer {
    companion object : LogTag("DrawableLayer")

    /** The drawable drawn by this layer. */
    var drawable: Drawable? = null
        set(value) {
            if (field != value) {
                // The old drawable loses its callback and scheduled runnables, so it can no longer
                // invalidate or animate the view once replaced.
                field?.let {
                    it.callback = null
                    view.unscheduleDrawable(it)
                }
                field = value
                // The new drawable takes the current tint and mode, so a tint set before any
                // drawable still applies.
                value?.setTintList(tintList)
                value?.setTintMode(tintMode)
                value?.callback = view
                if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
                    value?.layoutDirection = view.layoutDirection
                }
                drawableStateChanged()
                needsBounds = true
                view.requestLayout()
            }
        }

    /** Tint colors applied to [drawable]. */
    var tintList: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintList(value)
            }
        }

    /** Blending mode used to apply [tintList]. */
    var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintMode(value)
            }
        }

    /**
     * Gravity describes the placement of [drawable] in the view area.
     * The default value is [Gravity.FILL].
     */
    var gravity: Int = Gravity.FILL
        set(value) {
            if (field != value) {
                var value = value
                // Placement missing on an axis defaults to START or TOP. For example,
                // CENTER_VERTICAL becomes CENTER_VERTICAL or START, while FILL stays unchanged
                // because it sets both axes.
                if (value and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                    value = value or Gravity.START
                }
                if (value and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                    value = value or Gravity.TOP
                }

                field = value
                if (drawable != null) {
                    view.requestLayout()
                }
            }
        }

    /**
     * Set by a drawable swap or a new measurement, and cleared in draw once bounds are recomputed.
     */
    private var needsBounds: Boolean = true

    private val contentRect = Rect()
    private val bounds = Rect()

    init {
        view.layoutDirection
    }

    override var layoutDirection: Int
        get() {
            // Gives the drawable's own direction only when drawable layout direction is supported
            // and a drawable exists. In every other case the setter is a no-op.
            if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION && drawable != null) {
                return drawable!!.layoutDirection
            }
            return view.layoutDirection
        }
        set(layoutDirection) {
            if (!NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION || drawable == null) {
                return
            }
            drawable!!.layoutDirection = layoutDirection
        }
    
    override fun onMeasured(measuredWidth: Int, measuredHeight: Int) {
        needsBounds = true
    }

    override fun draw(canvas: Canvas) {
        val drawable = drawable ?: return
        if (needsBounds) {
            needsBounds = false
            // When true, placement uses the whole view; otherwise it uses the area inside the
            // view's padding.
            if (insidePadding) {
                contentRect.set(0, 0, view.width, view.height)
            } else {
                contentRect.set(
                        view.paddingLeft,
                        view.paddingTop,
                        view.width - view.paddingRight,
                        view.height - view.paddingBottom
                )
            }

            // Places the drawable's intrinsic size inside contentRect, resolving START and END
            // against the view's layout direction. FILL stretches it to the whole rect.
            Gravity.apply(
                    gravity,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    contentRect,
                    bounds,
                    view.layoutDirection
            )
            drawable.bounds = bounds
        }

        drawable.draw(canvas)
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        drawable?.setHotspot(x, y)
    }

    override fun jumpDrawablesToCurrentState() {
        drawable?.let {
            it.jumpToCurrentState()
        }
    }

    override fun drawableStateChanged() {
        val drawable = drawable
        // Only stateful drawables receive the view's state array.
        if (drawable != null && drawable.isStateful) {
            drawable.state = view.drawableState
        }
    }

    /**
     * Compares by identity, so the view accepts invalidation only from this exact drawable.
     */
    override fun verifyDrawable(who: Drawable) = who === drawable
}
