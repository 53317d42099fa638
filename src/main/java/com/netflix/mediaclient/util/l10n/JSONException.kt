package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object JSONException {
    /** The context with the app's language, for the SDK's own texts. */
    @JvmStatic
    fun NetworkError(context: Context): Context {
        val locale = Locale.forLanguageTag(com.netflix.games.AppLocale.get(context).userLocale().JSONException())
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        return context.createConfigurationContext(configuration)
    }
}
