package com.netflix.mediaclient.util.a

import android.content.Context

/** Fills a string resource's named placeholders, such as {date}, with the given values. */
object JSONException {
    @JvmStatic
    fun ParseError(resId: Int, context: Context, vararg values: Pair<String, String>): String =
        values.fold(context.getString(resId)) { text, (name, value) -> text.replace("{$name}", value) }
}
