/*
 * Shows a fixed sample profile card. onCreateView inflates the layout and fills the avatar, name
 * and handle from resources, onResume sends a focus event from the card, and onDestroyView drops
 * the binding.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialHandleCardBinding

class InterstitialHandleCardFragment : Fragment() {
    /**
     * Holds the views only between onCreateView and onDestroyView, and is null outside that span.
     */
    private var binding: InterstitialHandleCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = InterstitialHandleCardBinding.inflate(inflater, container)

        // The fields are set each time the view is created, so a recreated view gets the same
        // sample content again.
        binding?.apply {
            avatar.setImageResource(R.drawable.super_gal)
            profileName.apply {
                text = getString(R.string.intersititial_handle_card_profile_name)
            }
            handleText.apply {
                text = getString(R.string.handle_example_sassycat)
            }
            card.apply {
                // The card is made visible here, whatever visibility the layout gives it.
                visibility = View.VISIBLE
            }
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // For accessibility, the card sends a focus event so TalkBack will find the content
        binding!!.card.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        val TAG = "InterstitialHandleCardFragment_TAG"
    }
}
