/*
 * Keeps the app's language choice in preferences under nf_app_locale as a language tag, and falls
 * back to the device's first configured locale when nothing is stored. Instances hold only a
 * context, so all of them read and write the same preference. The companion also picks the service
 * environment from the app's debuggable flag.
 */
package com.netflix.games

import android.content.Context
import android.content.pm.ApplicationInfo
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.l10n.UserLocale
import java.util.Locale

/**
 * The app's language: the one chosen in the app (nf_app_locale) or else the device's.
 */
class AppLocale private constructor(private val context: Context) {
    /**
     * A stored tag is read back with Locale.forLanguageTag, the inverse of toLanguageTag in
     * setLocale; for example, pt-BR round-trips to Portuguese (Brazil).
     */
    fun userLocale(): UserLocale = UserLocale(
        PreferenceUtils.getString(context, "nf_app_locale", null)?.let { Locale.forLanguageTag(it) }
            ?: context.resources.configuration.locales[0]
    )

    /** Chooses the app's language, for the SDK's screens and the server's texts. */
    fun setLocale(locale: Locale) = PreferenceUtils.put(context, "nf_app_locale", locale.toLanguageTag())

    /** Forgets the chosen language. */
    fun clear() = PreferenceUtils.remove(context, "nf_app_locale")

    companion object {
        // Uses the application context when there is one, so an activity passed in is not held by
        // the instance.
        @JvmStatic
        fun get(context: Context) = AppLocale(context.applicationContext ?: context)

        /** The environment of the app: the test one when the app is debuggable. */
        @JvmStatic
        fun environment(context: Context) =
            if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) com.netflix.mediaclient.service.deviceauth.Environment.TEST
            else com.netflix.mediaclient.service.deviceauth.Environment.PROD
    }
}
