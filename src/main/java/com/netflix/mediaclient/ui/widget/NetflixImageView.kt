/*
 * An AppCompatImageView that can fix its shape to a width-to-height ratio and passes its size,
 * drawing, hotspot, drawable state and layout direction on to a list of layers. onMeasure rewrites
 * the measure specs through AspectRatioMeasure before the normal measure, then tells each layer
 * the final size. onDraw draws the layers after the image, so they sit on top in the order they
 * were added.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The SDK's image view: keeps [aspectRatio] when measured (see [AspectRatioMeasure]) and draws its
 * layers (such as [DrawableLayer]) over the image.
 */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Something drawn over the image that follows the view's size, state and direction. */
    interface Layer {
        var layoutDirection: Int
        fun onMeasured(measuredWidth: Int, measuredHeight: Int)
        fun draw(canvas: Canvas)
        fun drawableHotspotChanged(x: Float, y: Float)
        fun jumpDrawablesToCurrentState()
        fun drawableStateChanged()
        fun verifyDrawable(who: Drawable): Boolean
    }

    companion object {
        /** Drawable.setLayoutDirection exists from API 23. */
        val SUPPORT_DRAWABLE_LAYOUT_DIRECTION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /** Width / height kept when measured; null keeps the usual measure. */
    var aspectRatio: Float? = null
        set(value) {
            // Only a real change asks for a new layout pass.
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    // Filled after the super constructor, which may already call the overrides below.
    private val layers: MutableList<Layer>? = ArrayList()
    /**
     * Reused on every measure to carry the two specs into AspectRatioMeasure and back without
     * allocating.
     */
    private val spec = AspectRatioMeasure.Spec()

    fun addLayer(layer: Layer) {
        // Layers accumulate, and a layer added twice is called twice.
        layers!!.add(layer)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        spec.width = widthMeasureSpec
        spec.height = heightMeasureSpec
        // May rewrite either spec in place from the ratio, the layout params and the padding
        // totals; super then measures with whatever the specs now hold.
        AspectRatioMeasure.updateMeasureSpec(spec, aspectRatio, layoutParams, paddingLeft + paddingRight, paddingTop + paddingBottom)
        super.onMeasure(spec.width, spec.height)
        // Runs after super has set the size, so layers see the final measured width and height.
        layers?.forEach { it.onMeasured(measuredWidth, measuredHeight) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layers?.forEach { it.draw(canvas) }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        layers?.forEach { it.drawableHotspotChanged(x, y) }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        layers?.forEach { it.jumpDrawablesToCurrentState() }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        layers?.forEach { it.drawableStateChanged() }
    }

    /**
     * A drawable owned by any layer counts as this view's, so its invalidations redraw the view;
     * "== true" turns a null list into false.
     */
    override fun verifyDrawable(dr: Drawable): Boolean =
        super.verifyDrawable(dr) || layers?.any { it.verifyDrawable(dr) } == true

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        // Keeps each layer's direction in step with the view's.
        layers?.forEach { it.layoutDirection = layoutDirection }
    }
}
