package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The SDK's texts and layout direction follow the app's language. */
object JSONException {
    /** The context with the app's language as its locale. */
    @JvmStatic
    fun NetworkError(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(
            Locale.forLanguageTag(com.netflix.games.ParseError.NoConnectionError(context).AuthFailureError().JSONException()))
        return context.createConfigurationContext(configuration)
    }
}
