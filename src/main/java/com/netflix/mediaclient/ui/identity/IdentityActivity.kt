/*
 * Hosts the handle-editing screen: it inflates a layout, places one IdentityFragment under a fixed
 * tag, and forwards network changes to that fragment by looking it up by the tag. Between onStart
 * and onStop it keeps a single Logger navigation session open for the editPublicHandle view.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

internal class IdentityActivity : SdkBaseActivity() {

    private val activityName = NetflixActivityStateManager.NetflixActivityName.IdentityActivity
    private var sessionId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would create a duplicate. commitNow makes the
        // fragment findable by its tag at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, IdentityFragment.newInstance(), FRAGMENT_TAG)
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        // Any leftover session is ended before a new one starts, so the activity holds at most one
        // session id.
        sessionId?.let {
            Logger.endSession(it)
        }
        sessionId = null
        sessionId = Logger.startSession(
            NavigationLevel(AppView.editPublicHandle, null)
        )
    }

    override fun onStop() {
        super.onStop()
        sessionId?.let {
            Logger.endSession(it)
        }
        sessionId = null
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? IdentityFragment)?.onNetworkChange()
    }

    override val netflixActivityName = activityName

    companion object {
        private const val FRAGMENT_TAG = "IdentityFragment"
        const val REQUEST_CODE = 1001
        fun startIdentityCreationActivity(activity: Activity) {
            activity.startActivityForResult(Intent(activity, IdentityActivity::class.java), REQUEST_CODE)
        }
    }
}
