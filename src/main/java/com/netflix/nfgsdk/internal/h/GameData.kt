/*
 * Carries the per-game settings parsed from a JSON object: the app's AppId plus the kmgm, bugsnag
 * and backtrace strings. Instances come from fromJson, and as a data class they compare by all
 * four fields.
 */
package com.netflix.nfgsdk.internal.h

import org.json.JSONObject

data class GameData(val appId: AppId, private val kmgm: String, private val bugsnag: String, val backtrace: String) {

    /**
     * Prints under the name GameData instead of the class name, and includes every field.
     */
    override fun toString(): String {
        return "GameData(appId=$appId, kmgm=$kmgm, bugsnag=$bugsnag, backtrace=$backtrace)"
    }

    companion object {
        /**
         * appid with its id, version and key, plus bugsnag and backtrace, are required and throw
         * JSONException when missing. kmgm alone is optional.
         */
        fun fromJson(json: JSONObject): GameData {
            // getJSONObject throws JSONException when appid is absent or is not an object, before
            // any other field is read.
            val appIdJson = json.getJSONObject("appid")
            val appId = AppId(id = appIdJson.getString("id"), version = appIdJson.getInt("version"), key = appIdJson.getString("key"))
            return GameData(
                appId = appId,
                bugsnag = json.getString("bugsnag"),
                backtrace = json.getString("backtrace"),
                kmgm = json.optString("kmgm", "")
            )
        }
    }
}
