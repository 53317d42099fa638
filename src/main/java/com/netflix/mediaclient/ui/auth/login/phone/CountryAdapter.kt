package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ListItemCountrySelectorTakeoverBinding

/**
 * Used to populate phone code data into a RecyclerView
 */
class CountryAdapter(
    countrySelectedListener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    listData: List<PhoneCodeListWrapper>?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    private var countrySelectedListener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?
    private var items: List<PhoneCodeListWrapper>?

    init {
        // sortedWith returns a new list, so later changes to listData do not reach the adapter.
        items = sortData(listData)
        this.countrySelectedListener = countrySelectedListener
    }

    /**
     * Sorts the data by the current location flag, then by short name
     *
     * @param list - unsorted phone code list
     * @return sorted list
     */
    fun sortData(list: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
        return if (list != null) {
            // The row with currentLocation set sorts before all others. Ties are ordered by
            // shortName, and a null shortName sorts first.
            list.sortedWith(
                compareBy(
                    { !it.currentLocation },
                    PhoneCodeListWrapper::shortName
                )
            )
        } else {
            null
        }
    }

    /**
     * Updates the underlying data array and notifies any attached layout manager to relayout.
     *
     * @param newData The new set of phone data backing this adapter. Can be null.
     */
    fun swapData(newData: List<PhoneCodeListWrapper>?) {
        items = sortData(newData)
        // Every row is rebound, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_country_selector_takeover, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = if (items != null) items!![position] else null
        if (data?.phoneCode != null) {
            val countryName = data.phoneCode.name
            val countryCode = data.phoneCode.code
            viewHolder.textView.text = viewHolder.itemView.context?.getString(
                R.string.country_name_and_phone_code, countryName, countryCode
            )
            viewHolder.itemView.setOnClickListener {
                // The lambda captures this row's phoneCode. Rebinding a recycled holder replaces
                // it.
                countrySelectedListener?.onCountrySelected(data.phoneCode)
            }
            // Recycled holders keep their earlier state, so both branches must set the label
            // visibility and the background.
            if (data.currentLocation) {
                viewHolder.currentLocationLabel.visibility = View.VISIBLE
                viewHolder.itemView.setBackgroundResource(R.drawable.selected_country_background)
            } else {
                viewHolder.currentLocationLabel.visibility = View.GONE
                viewHolder.itemView.background = null
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return items?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ListItemCountrySelectorTakeoverBinding = ListItemCountrySelectorTakeoverBinding.bind(itemView)
        val textView: TextView = binding.text
        val currentLocationLabel: TextView = binding.currentLocationLabel
    }

}
