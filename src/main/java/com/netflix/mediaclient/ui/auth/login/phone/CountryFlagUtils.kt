/*
 * Gives the flag image's asset URL for a country code; lowercase() ignores the device locale, so
 * "IN" always gives flags/in.png.
 */
package com.netflix.mediaclient.ui.auth.login.phone

/** Where a country's flag image is: an asset named by the country code, in lower case. */
object CountryFlagUtils {
    @JvmStatic
    fun getCountryFlagAssetUrl(countryCode: String) = "file:///android_asset/flags/${countryCode.lowercase()}.png"
}
