package com.netflix.mediaclient.ui.widget

import android.view.View
import android.view.ViewGroup

/**
 * Adjusts measure specs so that a view keeps a given aspect ratio (width / height)
 * along the dimension whose layout size is 0 or wrap content.
 */
object AspectRatioMeasure {

    class Spec {
        var width = 0
        var height = 0
    }

    fun updateMeasureSpec(spec: Spec, aspectRatio: Float?, layoutParams: ViewGroup.LayoutParams?, widthPadding: Int, heightPadding: Int) {
        // Without a positive ratio or layout params the spec is left untouched.
        if (aspectRatio == null || aspectRatio <= 0f || layoutParams == null) {
            return
        }
        // Height wins: when both sides are 0 or wrap content, only the height is derived from the
        // width.
        if (layoutParams.height == 0 || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // this is aspect ratio when the height is unknown
            val height = ((View.MeasureSpec.getSize(spec.width) - widthPadding) / aspectRatio + heightPadding).toInt()
            // For example, width size 1000, no padding and ratio 16/9 give height 562 (truncated),
            // which the incoming height spec can then clamp.
            spec.height = View.MeasureSpec.makeMeasureSpec(View.resolveSize(height, spec.height),View.MeasureSpec.EXACTLY)
        } else if (layoutParams.width == 0 || layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // this is aspect ratio when the width is unknown
            val width = ((View.MeasureSpec.getSize(spec.height) - heightPadding) * aspectRatio + widthPadding).toInt()
            spec.width = View.MeasureSpec.makeMeasureSpec(View.resolveSize(width, spec.width),View.MeasureSpec.EXACTLY)
        }
    }
}
