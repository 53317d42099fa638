/*
 * A FrameLayout that animates its own vertical translation. Each NetworkError call picks its
 * direction from the current visibility, so calls alternate between entry and exit.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A notification that slides vertically in and out of its place. */
internal open class SlidingNotificationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Slides in from [offset] pixels away while hidden, else slides out by [offset] pixels and
     * hides; [onEnd] runs when the slide is over.
     */
    fun NetworkError(duration: Long, interpolator: TimeInterpolator?, offset: Int, onEnd: () -> Unit) {
        val showing = visibility != View.VISIBLE
        if (showing) {
            translationY = offset.toFloat()
            visibility = View.VISIBLE
        }
        animate().setDuration(duration).setInterpolator(interpolator)
            .translationY(if (showing) 0f else offset.toFloat())
            .withEndAction {
                if (!showing) visibility = View.INVISIBLE
                // A ViewPropertyAnimator does not run its end action when cancelled, so on cancel
                // neither the hiding nor onEnd happens.
                onEnd()
            }
    }
}
