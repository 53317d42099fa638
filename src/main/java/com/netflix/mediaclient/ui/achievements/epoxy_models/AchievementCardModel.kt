/*
 * Epoxy model whose properties are set through its builder and copied onto the card's views in
 * bind. The holder looks the views up once when Epoxy creates it, and bind then sets background,
 * alpha, both texts and the status line and hands the image to Glide.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.nfgsdk.R

/**
 * One achievement card of the panel: icon (from its URL, else the fallback), title, description,
 * status line (first shown, second read out; none hides it), background and opacity.
 */
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {
    var achievementImageUrl: String? = null
    var fallbackImage: Drawable? = null
    var title: String? = null
    var description: String? = null
    var statusText: Pair<String, String>? = null
    var background: Drawable? = null
    var sublistType: SublistTitlesController.SublistType? = null
    /**
     * 1 means fully opaque; the value goes straight to the card's alpha.
     */
    var opacity: Float = 1f
    var highlight: Boolean = false
    var posInSublist: Int = 0

    override fun getDefaultLayout(): Int = R.layout.achievement_card

    override fun bind(holder: Holder) {
        holder.card.background = background
        holder.card.alpha = opacity
        holder.title.text = title
        holder.description.text = description
        // Every bound field is set even when null, so a recycled card never keeps text or status
        // from an earlier achievement.
        holder.status.visibility = if (statusText == null) View.GONE else View.VISIBLE
        holder.status.text = statusText?.first
        holder.status.contentDescription = statusText?.second
        // The fallback covers loading, a failed load and a null URL; a new into call on the same
        // ImageView replaces its earlier request, so a recycled card does not show a stale icon.
        Glide.with(holder.image).load(achievementImageUrl).placeholder(fallbackImage).error(fallbackImage)
            .fallback(fallbackImage).into(holder.image)
    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var card: View
        lateinit var image: ImageView
        lateinit var title: TextView
        lateinit var description: TextView
        lateinit var status: TextView

        /**
         * Runs once per created view; bind reuses these references on every rebind.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
            card = itemView.findViewById(R.id.achievement_card)
            image = itemView.findViewById(R.id.achievement_image)
            title = itemView.findViewById(R.id.achievement_title)
            description = itemView.findViewById(R.id.achievement_description)
            status = itemView.findViewById(R.id.achievement_status)
        }
    }
}
