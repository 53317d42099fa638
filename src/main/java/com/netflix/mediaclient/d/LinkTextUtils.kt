/*
 * Single helper that sets text on a TextView as a spannable buffer, so the text's spans, link
 * spans included, stay attached on the view.
 */
package com.netflix.mediaclient.d

import android.text.Spannable
import android.widget.TextView

/** Puts text with its link spans on a TextView. */
object LinkTextUtils {
    @JvmStatic
    fun setTextWithLinks(textView: TextView, text: Spannable) {
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }
}
