/*
 * Keeps the view handed to bindView; reading view before that bind throws, as for any lateinit
 * property.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

/** Holder that keeps the bound view of a model. */
open class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var view: View
        private set

    override fun bindView(itemView: View) {
        view = itemView
    }
}
