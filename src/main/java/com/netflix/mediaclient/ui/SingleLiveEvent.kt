/*
 * LiveData that delivers each value at most once. setValue raises a pending flag, and the wrapping
 * observer clears it atomically before forwarding. Only the first active observer to see a change
 * receives it, and a new subscription does not replay the old value.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.debug(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // If the value reaches several observers, compareAndSet lets only the first forward it.
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        // Setting null still raises the pending flag, so observers receive null as a bare signal.
        value = null
    }
}
