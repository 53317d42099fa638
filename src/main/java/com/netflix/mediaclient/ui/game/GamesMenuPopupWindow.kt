/*
 * Wraps a GamesMenuView in a popup. show records the user agent, updateContentView builds a fresh
 * menu view only for a logged-in agent, and showAtLocation fires onShowPopupDialog once content
 * exists. hide lets the view play its collapse animation before the base hide runs. A companion
 * flag shared by every instance keeps the welcome message to one appearance until reset() sets it
 * again.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Context
import android.view.View
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.menu.MenuActivity

class GamesMenuPopupWindow(
  context: Context,
  val onShowPopupDialog: () -> Unit
) : NetflixPopupWindow(context) {
  private var userAgent: UserAgent? = null

  fun show(userAgent: UserAgent?, activity: Activity, location: Int) {
    // Stored before the base show so that updateContentView, which reads this field, sees the new
    // agent.
    this.userAgent = userAgent
    show(activity, location)
  }

  fun isReadyToShowGamesMenu(userAgent: UserAgent?): Boolean {
    return userAgent != null && userAgent.isUserLoggedIn
  }

  override fun updateContentView(context: Context) {
    userAgent?.takeIf { it.isUserLoggedIn }?.let { userAgent ->
      val gamesMenuView = GamesMenuView(context).apply {
        this.userAgent = userAgent
        setOnClickListener { openMenuSettings(it) }
        // Animation runs only when the popup is not already showing; the welcome header follows
        // the shared flag.
        expand(showWelcomeMessage, !isShowing)
        // Clearing the flag is queued on the view's message loop, so only views built before it
        // runs show the welcome.
        post {
          disableWelcomeMessage()
        }
      }

      contentView = gamesMenuView
    }
  }

  override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
    super.showAtLocation(parent, gravity, x, y)
    // contentView is assigned only for a logged-in agent, so the callback is skipped when no menu
    // view was ever built.
    if (contentView != null) {
      onShowPopupDialog()
    }
  }

  override fun hide() {
    (contentView as? GamesMenuView?)?.collapse {
      super.hide()
    } ?: super.hide()
  }

  companion object {
    // The welcome message is shown only once until reset() is called
    private var showWelcomeMessage = true

    fun reset() {
      showWelcomeMessage = true
    }

    private fun openMenuSettings(view: View) {
      MenuActivity.startMenuSettingsActivity(view.context)
    }

    private fun disableWelcomeMessage() {
      showWelcomeMessage = false
    }
  }
}
