/*
 * Turns HTML text into a styled Spanned using the legacy parsing mode.
 */
package com.netflix.mediaclient.util

import android.text.Html
import android.text.Spanned

object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
