package com.netflix.mediaclient.ui.achievements

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.util.l10n.JSONException
import com.netflix.nfgsdk.R

/**
 * Controller for adding titles to a sublist container of an [EpoxyControllerAdapter]
 *
 * Sublist titles live in a container on top of (overlaying) a recycler view containing items
 * organized into sublists. The current title of a sublist (locked/unlocked) is displayed
 * on screen. As the list scrolls, the subsequent sublist titles that are in view are offset
 * according to their current sublist position.
 *
 * Only works with a layout manager that is a subclass of [LinearLayoutManager].
 */
class SublistTitlesController(
    private val container: ViewGroup,
    private val sublistWidthProvider: SublistWidthProvider,
) {
    /**
     * Provides the width of the title for each sublist type.
     */
    interface SublistWidthProvider {
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }

    enum class SublistType {
        UNLOCKED,
        LOCKED
    }

    private val context = container.context

    private var adapter: EpoxyControllerAdapter? = null
    private var recyclerView: RecyclerView? = null

    private val titleViews = mutableMapOf<SublistType, TextView>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateTitlePositions()
        }
    }

    private val modelBuildListener = OnModelBuildFinishedListener { diffResult ->
        onModelsBuilt(diffResult)
    }

    private val childAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) { updateTitlePositions() }
        override fun onChildViewDetachedFromWindow(view: View) { updateTitlePositions() }
    }

    private fun onModelsBuilt(diffResult: DiffResult) {
        // Titles are rebuilt from scratch after every model build, one per entry in the width map.
        // A null map leaves the container empty.
        titleViews.clear()
        container.removeAllViews()

        val modelsForSublist = sublistWidthProvider.sublistTypeWidthMap

        if (modelsForSublist != null) {
            modelsForSublist.forEach {
                val sublistType: SublistType = it.key
                val textResources = LayoutInflater.from(container.context)
                    .inflate(R.layout.achievement_card_list_title, container, false)

                container.addView(textResources, -1)
                val title = textResources as TextView

                val (text: String, contentDescription: String) = when (sublistType) {
                    SublistType.LOCKED -> context.getString(R.string.achievement_list_title_locked) to context.getString(R.string.achievement_list_title_locked_a11y)
                    SublistType.UNLOCKED -> context.getString(R.string.achievement_list_title_unlocked) to context.getString(R.string.achievement_list_title_unlocked_a11y)
                }
                title.text = text
                title.contentDescription = contentDescription
                title.width = it.value
                titleViews[sublistType] = title
            }
        }

        // Position the newly created titles
        updateTitlePositions()
    }

    fun attach(rv: RecyclerView) {
        // Detaching first means attaching again, even to the same view, never registers the
        // listeners twice.
        detach()

        // Throws when the adapter is not an EpoxyControllerAdapter. By then the earlier detach has
        // already cleared all state, so nothing is left half attached.
        adapter = (rv.adapter as? EpoxyControllerAdapter)
            ?: throw IllegalStateException("This class only works with RecyclerView that has EpoxyControllerAdapter set as its adapter")

        rv.addOnScrollListener(scrollListener)
        rv.addOnChildAttachStateChangeListener(childAttachStateChangeListener)

        recyclerView = rv
        adapter?.addModelBuildListener(modelBuildListener)
    }

    fun detach() {
        titleViews.clear()
        container.removeAllViews()

        recyclerView?.run {
            removeOnScrollListener(scrollListener)
            removeOnChildAttachStateChangeListener(childAttachStateChangeListener)
            recyclerView = null
        }

        adapter?.run {
            removeModelBuildListener(modelBuildListener)
            adapter = null
        }
    }

    private fun updateTitlePositions() {
        val rv = recyclerView
        val adapter = adapter
        if (rv == null || adapter == null) return

        // Hide every title first. Only sublists with a bound, visible card show their title again.
        titleViews.forEach { (_, view) ->
            view.visibility = View.INVISIBLE
        }

        // With any other layout manager, all titles stay hidden.
        val lm = rv.layoutManager as? LinearLayoutManager ?: return

        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()

        // position the title over the first visible card
        updateTitleForPosition(adapter, first, firstInSublistOnly = false)

        // Past the first visible card, only a card that starts its sublist (posInSublist 0) places
        // a title. An empty range when both positions are -1 makes this a no-op.
        for (i in (first + 1)..last) {
            updateTitleForPosition(adapter, i, firstInSublistOnly = true)
        }
    }

    /**
     * Positions the title for the card at the given adapter position.
     */
    private fun updateTitleForPosition(adapter: EpoxyControllerAdapter, position: Int, firstInSublistOnly: Boolean) {
        if (position == -1) return // no visible item
        val model = adapter.getModelAtPosition(position)
        if (model is AchievementCardModel_) {
            if (model.posInSublist == 0 || !firstInSublistOnly) {
                positionTitle(adapter, model)
            }
        }
    }

    /**
     * Moves sublist title so it's visually over its corresponding achievement card, offset by
     * the card's position within its sublist.
     */
    private fun positionTitle(adapter: EpoxyControllerAdapter, model: AchievementCardModel_) {
        // A card without a bound holder cannot be measured, so its title stays hidden.
        val holder = adapter.boundViewHolders.getHolderForModel(model)?.holder as? AchievementCardModel.Holder
        if (holder != null) {
            model.sublistType?.let { type ->
                titleViews[type]?.let { title ->
                    title.visibility = View.VISIBLE

                    // Offset element in the sublist list
                    val posInSublistList = model.posInSublist

                    // Distance from the start of the sublist to this card, including margins
                    val w: Int = holder.itemView.width
                    // Example: card width 100 with margins 8 and 8 at posInSublist 3 gives (100 +
                    // 16) * 3 = 348, the distance back to the sublist's first card.
                    val imageW = (w + ((holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                        ((holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)) * posInSublistList

                    val isRTL = TextUtils.getLayoutDirectionFromLocale(
                        JSONException.NetworkError(context)
                            .resources.configuration.locales[0]
                    ) == View.LAYOUT_DIRECTION_RTL
                    // In LTR the title starts 348 before this card. In RTL, with title width 200,
                    // 100 - 200 + 348 = 248 lines the title's end up with the sublist's first
                    // card.
                    val offsetX = if (isRTL) holder.itemView.width - title.width + imageW else -imageW

                    // Uses the card's current x, which includes any translation.
                    title.x = offsetX + holder.itemView.x

                    // Animate towards the card's final position while the card itself is translated
                    if (holder.itemView.translationX != 0f) {
                        title.animate().apply {
                            cancel()
                            interpolator = AccelerateDecelerateInterpolator()
                        }.x(holder.itemView.left + offsetX.toFloat())
                    }
                }
            }
        }
    }
}
