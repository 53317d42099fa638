/*
 * Binds size, visibility and an optional click listener onto the spacer layout's root view, which
 * a plain KotlinEpoxyHolder keeps.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

/** Empty space of the given size (null keeps the layout's), optionally clickable. */
abstract class SpacerModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {
    var width: Int? = null
    var height: Int? = null
    var visibility: Int = View.VISIBLE
    var clickListener: View.OnClickListener? = null
    var optInMeasuring: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.spacer

    override fun createNewHolder(parent: ViewParent): KotlinEpoxyHolder = KotlinEpoxyHolder()

    override fun bind(holder: KotlinEpoxyHolder) {
        val view = holder.view
        // Reassigning the edited params makes the view lay out again with the new size.
        view.layoutParams = view.layoutParams.apply {
            // Qualified because inside apply a bare width or height means the LayoutParams field,
            // not the model's.
            this@SpacerModel.width?.let { width = it }
            this@SpacerModel.height?.let { height = it }
        }
        view.visibility = visibility
        view.setOnClickListener(clickListener)
        // setOnClickListener turns clickable on even for a null listener, so this resets it when
        // there is no listener.
        view.isClickable = clickListener != null
    }
}
