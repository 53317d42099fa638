/*
 * Subclasses supply the content in updateContentView, and show rebuilds it against the activity
 * every time. The popup is then pinned to the activity's decor view, so it sits over the whole
 * game window.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Base of the SDK's popups over the game: show builds the content for the activity, then places
 * it over the activity's window at the given gravity; with no content nothing is shown. The popup
 * takes no focus, so the game keeps its input.
 */
abstract class NetflixPopupWindow(context: Context) : PopupWindow(context) {
    /**
     * Wrap-content size and a transparent background, so only the content's own pixels cover the
     * game.
     */
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    protected abstract fun updateContentView(context: Context)

    fun show(activity: Activity, location: Int) {
        updateContentView(activity)
        // The offsets are zero, so the position comes only from the gravity flags in location,
        // such as Gravity.TOP or Gravity.END.
        showAtLocation(activity.window.decorView, location, 0, 0)
    }

    open fun hide() {
        dismiss()
    }
}
