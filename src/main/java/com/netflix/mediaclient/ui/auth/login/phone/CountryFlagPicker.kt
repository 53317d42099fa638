package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.WidgetCountryFlagPickerBinding

/**
 * A view that shows the selected country's flag for the country picker
 */
class CountryFlagPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val binding: WidgetCountryFlagPickerBinding =
        WidgetCountryFlagPickerBinding.inflate(LayoutInflater.from(context), this)

    private val flagImage: NetflixImageView = binding.flagImage
    init {
        orientation = HORIZONTAL
        // A parent that adds this view with its own params replaces these.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Screen readers announce this description, since the flag image has no text.
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    /**
     * Updates the flag displayed in the picker
     *
     * @param countryCode - country code used to look up the flag asset URL
     */
    fun updateFlag(countryCode: String) {
        // The image loads asynchronously, tied to the context's lifecycle. A newer call on the
        // same view replaces any pending load.
        Glide.with(context)
            .load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode))
            // No flag images ship: the placeholder stays in their place.
            .placeholder(R.drawable.placeholder_flag)
            .into(flagImage)
    }

    /**
     * Accessibility services announce the picker as a button.
     */
    override fun getAccessibilityClassName(): CharSequence? {
        return Button::class.java.name
    }

}
