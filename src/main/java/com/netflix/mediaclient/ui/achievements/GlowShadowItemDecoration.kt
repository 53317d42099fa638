/*
 * Draws a blurred glow behind highlighted achievement cards in a RecyclerView backed by an Epoxy
 * adapter. For each attached child it looks up the Epoxy model. When that model is a highlighted
 * AchievementCardModel_, it finds the bound holder's card view and paints a rounded rectangle over
 * the card's bounds. The rectangle uses one shared blurred Paint whose alpha follows the model's
 * opacity.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R

internal class GlowShadowItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * An OUTER blur paints only outside the shape, so the glow spreads around the card. The 10 dp
     * radius uses system display metrics and is truncated to whole pixels, so 26.25 px at density
     * 2.625 becomes 26.
     */
    private val glowPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.achievement_card_glow_shadow)
        val radiusInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
        ).toInt()
        maskFilter = BlurMaskFilter(
            radiusInPx.toFloat(), BlurMaskFilter.Blur.OUTER
        )
    }

    /**
     * The glow's corners are 2 dp rounder than the card's own corner radius dimension, and the 2
     * dp is truncated to whole pixels before it is added.
     */
    private val cornerRadius =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_corner_radius) +
        (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            Resources.getSystem().displayMetrics
        ).toInt()).toFloat()

    /**
     * ItemDecoration.onDraw paints before the item views, so the glow sits beneath the cards.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val adapter = parent.adapter as? EpoxyControllerAdapter ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // A child with no layout position (-1) is skipped; the remaining children are drawn.
            val position = parent.getChildLayoutPosition(child).takeIf { it > -1 } ?: continue
            val model = adapter.getModelAtPosition(position)
            if (model is AchievementCardModel_) {
                if (model.highlight) {
                    // Alpha is set for each card because the Paint is shared; an opacity of 0.5
                    // gives 127.
                    glowPaint.alpha = (model.opacity() * 255).toInt()
                    val card = (adapter.boundViewHolders.getHolderForModel(model)
                        ?.holder as? AchievementCardModel.Holder)?.card

                    card?.let {
                        // The card's bounds are offset by the child's left and top, which places
                        // them relative to the RecyclerView canvas.
                        c.drawRoundRect(
                            (it.left + child.left).toFloat(),
                            (it.top + child.top).toFloat(),
                            (it.right + child.left).toFloat(),
                            (it.bottom + child.top).toFloat(),
                            cornerRadius,
                            cornerRadius,
                            glowPaint
                        )
                    }
                }
            }
        }
    }

    companion object : LogTag("GrowShadowItemDecoration")
}
