/*
 * Relays the single visibility flag of UiVisibilityManager to any number of listeners.
 */
package com.netflix.nfgsdk.d

import com.netflix.mediaclient.ui.UiVisibilityManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes on the visibility of the SDK's own screens: onVisible() when they show, onHidden()
 * when they are gone.
 */
class SdkUiVisibility {
    interface Listener {
        fun onVisible()

        fun onHidden()
    }

    /**
     * A copy-on-write set, so adding a listener during a delivery is allowed, and a listener added
     * twice is called once.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()

    /**
     * Registered at construction, so listeners added later hear only later changes.
     */
    init {
        UiVisibilityManager.registerUiVisibilityChangeListener(object : UiVisibilityManager.UiVisibilityListener {
            override fun onNetflixUiVisibilityChange(visible: Boolean) {
                listeners.forEach { if (visible) it.onVisible() else it.onHidden() }
            }
        })
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }
}
