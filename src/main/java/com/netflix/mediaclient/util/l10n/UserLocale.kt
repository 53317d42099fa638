package com.netflix.mediaclient.util.l10n

import java.util.Locale

/** The app's language. */
class UserLocale(private val locale: Locale) {
    /** As a language tag, e.g. "en-US". */
    fun JSONException(): String = locale.toLanguageTag()
}
