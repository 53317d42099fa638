/*
 * Ties one counter increment to each ViewModel lifetime; because a ViewModel survives
 * configuration changes, the count moves only when the owning screen is truly created or cleared.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel

/**
 * Counts an SDK screen as shown for as long as it lives, across configuration changes, so that
 * UiVisibilityManager tells when the SDK's UI appears and goes.
 */
class VisibilityCounterViewModel : ViewModel() {
    init {
        UiVisibilityManager.incrementActivityCounter()
    }

    override fun onCleared() {
        UiVisibilityManager.decrementActivityCounter()
    }
}
