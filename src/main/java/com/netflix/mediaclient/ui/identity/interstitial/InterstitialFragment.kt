/*
 * Builds a three-page pager over the card fragments in cards and attaches a tab strip as its page
 * dots. The back, next and done buttons are kept in step with the selected page. Back and next
 * only move the pager by one page.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.nfgsdk.databinding.InterstitialViewpagerLayoutBinding

/**
 * The explainer cards about handles (handle, leaderboard, social) in a pager with a dot per card;
 * back and next page through them, done or close dismiss.
 */
class InterstitialFragment : DialogFragment() {
    /**
     * Constructor references, so each page gets a new fragment whenever the adapter asks for one;
     * the order here is the page order.
     */
    private val cards = listOf(::InterstitialHandleCardFragment, ::InterstitialLeaderboardCardFragment, ::InterstitialSocialCardFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterstitialViewpagerLayoutBinding.inflate(inflater, container)
        val pager = binding.interstitialPager
        // The adapter is owned by this dialog, so the cards are its child fragments and go away
        // with it.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = cards.size
            override fun createFragment(position: Int): Fragment = cards[position]()
        }
        // The empty configure callback leaves the tabs without text, so each page shows only as a
        // dot.
        TabLayoutMediator(binding.interstitialTabLayout, pager) { _, _ -> }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three cards, page 2 is last: back shows, next hides and done shows. On page
                // 0 back hides.
                val last = position == cards.size - 1
                binding.backButton.visibility = if (position > 0) View.VISIBLE else View.GONE
                binding.nextButton.visibility = if (last) View.GONE else View.VISIBLE
                binding.doneButton.visibility = if (last) View.VISIBLE else View.GONE
            }
        })
        binding.backButton.setOnClickListener { pager.currentItem = pager.currentItem - 1 }
        binding.nextButton.setOnClickListener { pager.currentItem = pager.currentItem + 1 }
        binding.doneButton.setOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.getRootCard()
    }

    companion object {
        const val TAG = "InterstitialFragment_TAG"
    }
}
