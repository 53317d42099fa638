/*
 * Shows a full-screen dialog listing countries with their phone prefixes, fed by the
 * activity-scoped SdkAuthViewModel. onCreateView gets the view model, observes its countries,
 * rebuilds phoneCodeList, flags the entry whose id matches the argument, and installs a fresh
 * CountryAdapter. It then calls fetchLoginConfig and sets up a toolbar search that filters the
 * list by name prefix. Picking a row hands the PhoneCode back to the view model and dismisses the
 * dialog.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.safeLet
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment(){
    /**
     * The full country list, rebuilt on each countries emission. Search only reads it to build
     * filtered copies, so clearing the query restores every entry.
     */
    private val phoneCodeList = mutableListOf<PhoneCodeListWrapper>()
    private var countrySelectedListener: OnCountrySelectedListener? = null
    private var viewModel: SdkAuthViewModel? = null
    private var countryAdapter: CountryAdapter? = null

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists. It stretches the window to
        // MATCH_PARENT both ways so the picker covers the screen.
        val dialog = dialog
        if (dialog != null) {
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCountrySelectorTakeoverBinding.inflate(inflater, container)
        val view = binding.root
        val recyclerView = binding.recyclerView

        recyclerView.apply {
            setHasFixedSize(true)
        }

        // This is null when newInstance got no id, and then no entry is flagged as the current
        // location.
        val currentLocationCountryId = arguments?.getString(ARG_CURRENT_LOCATION_ID)

        // The selection is pushed into the shared view model rather than returned to a caller,
        // then the dialog closes.
        countrySelectedListener = object : OnCountrySelectedListener {
            override fun onCountrySelected(phoneCode: PhoneCode) {
                Log.debug(TAG, "onCountrySelected: $phoneCode")
                viewModel?.handleCountryCodeSelected(phoneCode)
                dismiss()
            }
        }

        activity?.run {
            // The view model is scoped to the host activity, so the selection reaches other code
            // in that activity that uses the same view model.
            viewModel = ViewModelProvider(this, SdkAuthViewModelFactory()).get(SdkAuthViewModel::class.java)
        }
        viewModel?.countries?.observe(this) { countries ->
            phoneCodeList.clear()
            // Each emission clears the list and builds a new adapter, so any search filter in
            // effect is dropped.
            countries.map { sdkCountryListItem ->
                sdkCountryListItem.run {
                    // An entry is only added when id, code and name are all present
                    safeLet(code, phoneCodePrefix, name?.value) { id, code, name ->
                        val phoneCode = PhoneCode(id, code, name)
                        // The match ignores case, e.g. id "us" matches the argument "US".
                        val currentLocation = id.equals(currentLocationCountryId, ignoreCase = true)
                        phoneCodeList.add(PhoneCodeListWrapper(phoneCode, currentLocation))
                    }
                }
            }
            countryAdapter = CountryAdapter(countrySelectedListener, phoneCodeList)
            recyclerView.adapter = countryAdapter
        }

        viewModel?.fetchLoginConfig()
        initToolBar(binding)

        return view
    }

    fun initToolBar(binding: DialogCountrySelectorTakeoverBinding) {
        val toolbar = binding.toolbar

        toolbar.apply {
            setNavigationOnClickListener {
                dismiss()
            }
            inflateMenu(R.menu.toolbar_search_menu)
        }

        val menuItem = toolbar.menu?.findItem(R.id.search)
        val mSearchView = menuItem?.actionView as SearchView?

        mSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // This is a case-insensitive prefix match on the country name: "ge" keeps Germany
                // and Georgia but not Algeria. Empty text swaps the full list back in.
                if (!TextUtils.isEmpty(newText)) {
                    val phoneCodeList = phoneCodeList.filter {
                        it.phoneCode.name.startsWith(newText, ignoreCase = true) == true
                    }
                    countryAdapter?.swapData(phoneCodeList)
                } else {
                    countryAdapter?.swapData(phoneCodeList)
                }

                // Returning false leaves the default SearchView handling in place.
                return false
            }
        })
        mSearchView?.queryHint = getString(R.string.search)
        // The search field opens expanded and focused, so typing filters at once.
        mSearchView?.isIconified = false
        mSearchView?.requestFocusFromTouch()
        // Returning true consumes the close event, and the menu item's action view is collapsed
        // instead.
        mSearchView?.setOnCloseListener {
            menuItem?.collapseActionView()
            true
        }

    }

    interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    companion object {
        const val TAG = "CountrySelectorTakeoverDialogFragment"
        const val ARG_CURRENT_LOCATION_ID = "currentLocationId"

        @JvmStatic
        fun newInstance(currentLocationCountryId: String? = null): CountrySelectorTakeoverDialogFragment {
            return CountrySelectorTakeoverDialogFragment().apply {
                // A frameless style with the dialog theme, combined with the onStart layout, gives
                // a full-screen takeover.
                setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog)
                arguments = Bundle().apply {
                    putString(ARG_CURRENT_LOCATION_ID, currentLocationCountryId)
                }
            }
        }
    }
}
