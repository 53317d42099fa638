/*
 * Hosts MenuFragment as the content view. When the handle screen returns, the profiles are
 * refreshed and the menu is rebuilt.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.identity.IdentityActivity

/**
 * The SDK's menu screen, opened from the menu popup; its content is MenuFragment.
 */
class MenuActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second menu.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MenuFragment()).commit()
        }
    }

    /** Back from the handle screen: the profiles are refreshed for the new handle, and the menu shows it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refresh runs for any result code, cancelled or not. Replace swaps out the old
        // fragment rather than stacking a new one on top.
        if (requestCode == IdentityActivity.REQUEST_CODE) AuthRepository().refreshProfiles {
            // The refresh callback's thread is not assumed, so the transaction is posted to the UI
            // thread.
            runOnUiThread { supportFragmentManager.beginTransaction().replace(android.R.id.content, MenuFragment()).commit() }
        }
    }

    companion object {
        @JvmStatic
        fun startMenuSettingsActivity(context: Context) {
            val intent = Intent(context, MenuActivity::class.java)
            // Started from the application context too, which needs a task of its own.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
