/*
 * Reads a push payload string once, in the constructor, and keeps up to three tracking keys in one
 * JSON object that the TrackingInfo methods then hand out. The init block fills the object in two
 * passes: first a localTrackingGuid value, then any of the three keys found in the tracking
 * source, which overwrite it. Parse failures are logged and swallowed, so a bad payload yields
 * partial or empty tracking info instead of an exception.
 */
package com.netflix.nfgsdk.internal.g

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

/**
 * This class parses a push message data and extracts necessary tracking fields
 */

class PushTrackingInfo(jsonData: String?): TrackingInfo {

    private val logTag = "pushTrackingInfo"
    private val trackingInfoKey = "trackingInfo"
    private val localTrackingGuidKey = "localTrackingGuid"
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"
    /**
     * Written only during construction. It stays empty when no key is found, so toString then
     * gives {}.
     */
    private val jsonTrackingInfo = JSONObject()

    init {
        // A null payload leaves the tracking info empty.
        if(null != jsonData) {
            try {
                val jsonMsg = JSONObject(jsonData)
                // localTrackingGuid seeds all three keys; any of those keys found below replaces
                // it.
                if(jsonMsg.has(localTrackingGuidKey)) {
                    val localTrackingGuid = jsonMsg.optString(localTrackingGuidKey)
                    jsonTrackingInfo.putOpt(trackingUuidKey, localTrackingGuid)
                    jsonTrackingInfo.putOpt(messageUuidKey, localTrackingGuid)
                    jsonTrackingInfo.putOpt(messageGuidKey, localTrackingGuid)
                }

                // Keys are read from the top-level message unless trackingInfo parses as an
                // object.
                var jsonTmpTrackingInfo: JSONObject = jsonMsg
                if(jsonMsg.has(trackingInfoKey)) {
                    // optString also turns a nested object into its text, so trackingInfo may
                    // arrive as an object or as a JSON string.
                    val strTrackingInfo = jsonMsg.optString(trackingInfoKey)
                    try {
                        jsonTmpTrackingInfo = JSONObject(strTrackingInfo)
                    } catch (e: Exception) {
                        Log.info(logTag, "can't parse push trackingInfo ")
                    }
                }
                // Example: {"localTrackingGuid":"g","trackingInfo":{"messageGuid":"m"}} ends with
                // trackingUuid "g", messageUuid "g" and messageGuid "m".
                copyStringIfPresent(trackingUuidKey, jsonTmpTrackingInfo, jsonTrackingInfo)
                copyStringIfPresent(messageUuidKey, jsonTmpTrackingInfo, jsonTrackingInfo)
                copyStringIfPresent(messageGuidKey, jsonTmpTrackingInfo, jsonTrackingInfo)
            } catch (e: Exception) {
                // On failure, keys already copied are kept.
                Log.info(logTag, "can't parse push payload")
            }
        }
    }
    override fun toJSONObject(): JSONObject {
        // Returns the held object itself, not a copy.
        return jsonTrackingInfo
    }

    override fun toString(): String {
        return jsonTrackingInfo.toString()
    }

    /**
     * Copies one key when present. A failure is logged for that key alone, and the other keys are
     * still tried.
     */
    private fun copyStringIfPresent(key: String, source: JSONObject, target: JSONObject) {
        try {
            if(source.has(key)) {
                // optString turns a non-string value into text, so a number 42 is stored as "42".
                target.putOpt(key, source.optString(key))
            }
        } catch (e: Exception) {
            Log.info(logTag, "can't parse $key")
        }
    }

}
