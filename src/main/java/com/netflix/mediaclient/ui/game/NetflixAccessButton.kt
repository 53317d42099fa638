/*
 * Each time the popup is shown, fills it with a tappable logo image, but only while the user agent
 * reports a signed-in player.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

/**
 * The access button over the game: the Netflix mark, shown only to a signed-in player; a tap
 * opens the menu screen.
 */
class NetflixAccessButton(context: Context, private val userAgent: UserAgent?) : NetflixPopupWindow(context) {
    override fun updateContentView(context: Context) {
        // A null user agent counts as signed out, since null != true; the content is then left
        // untouched.
        if (userAgent?.isUserLoggedIn != true) return
        contentView = NetflixImageView(context).apply {
            setImageResource(R.drawable.placeholder_logo)
            contentDescription = context.getString(R.string.access_button_description)
            // The view's own context is passed, so when that context is an activity the menu
            // starts without a new task.
            setOnClickListener { MenuActivity.startMenuSettingsActivity(it.context) }
        }
    }
}
