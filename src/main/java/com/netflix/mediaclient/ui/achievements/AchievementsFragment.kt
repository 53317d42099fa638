/*
 * Wires the achievements view model to an Epoxy controller that feeds a horizontal RecyclerView.
 * On view creation it builds the view model over the shared repository, gives the controller the
 * recent-achievement ids from its arguments, hooks the sublist titles to the list, observes the
 * achievements, pushes the current network state and then asks for a fetch. The titles controller
 * lives only as long as the view and is detached before the view goes.
 */
package com.netflix.mediaclient.ui.achievements

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.R

/**
 * The achievements panel's content: the profile's achievement cards in one horizontal list, the
 * recent ones highlighted, with the locked/unlocked titles over their sublists and an offline card
 * while there is no network.
 */
class AchievementsFragment : Fragment(R.layout.achievements_fragment) {
    private lateinit var viewModel: AchievementsViewModel
    private var titlesController: SublistTitlesController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the fetched list survives re-creating the view.
        viewModel = ViewModelProvider(
            this,
            AchievementsViewModelFactory(com.netflix.games.achievements.uiInfra.b.AchievementsRepoImpl.getInstance())
        ).get(AchievementsViewModel::class.java)
        val controller = AchievementsEpoxyController(
            requireContext(),
            arguments?.getStringArrayList(ARG_RECENT_ACHIEVEMENT_IDS)?.toSet(),
            showOfflineIfNeeded = true
        )
        val list = view.findViewById<RecyclerView>(R.id.achievements_list)
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        list.adapter = controller.adapter
        list.addItemDecoration(GlowShadowItemDecoration(requireContext()))
        titlesController = SublistTitlesController(view.findViewById(R.id.sublist_titles), controller).also {
            it.attach(list)
        }
        // Observing with the view's lifecycle stops updates once the view and its list are
        // destroyed.
        viewModel.allAchievements.observe(viewLifecycleOwner) { controller.setData(it) }
        // Runs before fetchAchievements, so the view model gets the connection state first.
        onNetworkChange()
        viewModel.fetchAchievements()
    }

    override fun onDestroyView() {
        titlesController?.detach()
        titlesController = null
        super.onDestroyView()
    }

    /**
     * Reads the connection state afresh on each call; requireContext throws if the fragment is not
     * attached.
     */
    fun onNetworkChange() {
        viewModel.handleNetworkChange(NetworkUtils.isNetworkConnected(requireContext()))
    }

    companion object {
        private const val ARG_RECENT_ACHIEVEMENT_IDS = "recent_achievement_ids"

        /**
         * A null id list is stored as a null argument.
         */
        fun newInstance(recentAchievementIds: ArrayList<String>?) = AchievementsFragment().apply {
            arguments = Bundle().apply { putStringArrayList(ARG_RECENT_ACHIEVEMENT_IDS, recentAchievementIds) }
        }
    }
}
