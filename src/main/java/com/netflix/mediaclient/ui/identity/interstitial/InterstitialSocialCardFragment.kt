/*
 * Shows a social card whose content comes entirely from its layout, with the same lifecycle as the
 * other interstitial cards: inflate in onCreateView, send a focus event from the card on resume,
 * and clear the binding in onDestroyView.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.InterstitialSocialCardBinding

class InterstitialSocialCardFragment : Fragment() {
    private var binding: InterstitialSocialCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InterstitialSocialCardBinding.inflate(inflater, container)

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // For accessibility, the card sends a focus event so TalkBack will find the content
        binding!!.card.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The !! in onResume depends on onCreateView setting this again before the fragment
        // resumes.
        binding = null
    }

    companion object {
        val TAG = "InterstitialSocialCardFragment_TAG"
    }
}
