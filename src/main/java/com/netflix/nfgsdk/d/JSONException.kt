package com.netflix.nfgsdk.d

import com.netflix.mediaclient.ui.UiVisibilityManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes on the visibility of the SDK's own screens: ParseError() when they show, JSONException()
 * when they are gone.
 */
class JSONException {
    interface AuthFailureError {
        fun ParseError()

        fun JSONException()
    }

    private val listeners = CopyOnWriteArraySet<AuthFailureError>()

    init {
        UiVisibilityManager.registerUiVisibilityChangeListener(object : UiVisibilityManager.UiVisibilityListener {
            override fun onNetflixUiVisibilityChange(visible: Boolean) {
                listeners.forEach { if (visible) it.ParseError() else it.JSONException() }
            }
        })
    }

    fun ParseError(listener: AuthFailureError) {
        listeners.add(listener)
    }
}
