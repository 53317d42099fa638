/*
 * Controls the SDK's sign-in and its on-screen entry points; each call takes the activity it acts
 * on.
 */
package com.netflix.android.api.netflixsdk

/**
 * The SDK's core component.
 */
interface NetflixSdk {
    /** Signs the player in, through the SDK's screens when needed. */
    fun checkUserAuth(activity: android.app.Activity)

    /** Shows the SDK's menu over the activity at the location (a Gravity) while signed in; tap opens the menu screen. */
    fun showNetflixMenu(activity: android.app.Activity, location: Int)

    /**
     * Counterpart of showNetflixMenu for the same activity.
     */
    fun hideNetflixMenu(activity: android.app.Activity)

    /** Shows the access button over the activity while signed in; tap opens the menu screen. */
    fun showNetflixAccessButton(activity: android.app.Activity)

    /**
     * Counterpart of showNetflixAccessButton for the same activity.
     */
    fun hideNetflixAccessButton(activity: android.app.Activity)

    /** The language of the SDK's screens. */
    fun setLocale(locale: java.util.Locale)
}
