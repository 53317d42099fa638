/*
 * Binds a nullable URL, description, background colour and click listener onto a single ImageView,
 * and Glide fetches the image into it on every bind.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.netflix.nfgsdk.R

/** An image loaded from its URL, with an optional background colour and click. */
abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {
    var onClick: View.OnClickListener? = null
    var url: String? = null
    var contentDescription: CharSequence? = null
    var backgroundColor: Int? = null

    override fun getDefaultLayout(): Int = R.layout.image_url

    override fun bind(holder: Holder) {
        holder.image.contentDescription = contentDescription
        // A null colour leaves the view's background as it already is.
        backgroundColor?.let { holder.image.setBackgroundColor(it) }
        holder.image.setOnClickListener(onClick)
        // Set after the listener because setOnClickListener makes a view clickable even for a null
        // listener; this turns clickability back off when there is none.
        holder.image.isClickable = onClick != null
        Glide.with(holder.image).load(url).into(holder.image)
    }

    class Holder : EpoxyHolder() {
        lateinit var image: ImageView

        override fun bindView(itemView: View) {
            // The layout's root must itself be the ImageView; any other root fails this cast.
            image = itemView as ImageView
        }
    }
}
