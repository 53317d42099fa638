/*
 * Epoxy model that only inflates the offline layout; its holder keeps no views because nothing on
 * the card is bound.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

/** The card that tells the panel is offline. */
abstract class OfflineModel : EpoxyModelWithHolder<OfflineModel.Holder>() {
    override fun getDefaultLayout(): Int = R.layout.achievement_card_offline

    class Holder : EpoxyHolder() {
        override fun bindView(itemView: View) {}
    }
}
