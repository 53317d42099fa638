/*
 * Shows a leaderboard card whose content comes entirely from its layout. The fragment inflates it,
 * sends a focus event from the root on resume, and drops the binding when the view is destroyed.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.InterstitialLeaderboardCardBinding

class InterstitialLeaderboardCardFragment : Fragment() {
    private var binding: InterstitialLeaderboardCardBinding? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // Nothing is filled in from code, so the inflated layout is shown as it stands.
            binding = InterstitialLeaderboardCardBinding.inflate(inflater, container)

                return binding!!.root
        }

        override fun onResume() {
            super.onResume()
            // For accessibility, the card sends a focus event so TalkBack will find the content
            binding!!.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Clearing this keeps the fragment from holding views after they are destroyed.
            // onResume relies on onCreateView having set it again.
            binding = null
        }

    companion object {
        val TAG = "InterstitialLeaderboardCardFragment_TAG"
    }
}
