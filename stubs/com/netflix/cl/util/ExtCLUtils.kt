/*
 * Stand-in for the client-logging library (outside code, not served): helpers that put values into
 * an event's JSON and turn a throwable into error data.
 */
package com.netflix.cl.util

import com.netflix.cl.model.Data
import com.netflix.cl.model.toJsonValue
import org.json.JSONArray
import org.json.JSONObject

object ExtCLUtils {
    @JvmStatic
    fun toError(errorType: String, message: String?, throwable: Throwable?): Data = Data(
        "errorType" to errorType,
        "message" to (message ?: throwable?.message),
        "exception" to throwable?.javaClass?.name,
        "stackTrace" to throwable?.stackTraceToString()
    )

    fun addJsonToJson(json: JSONObject, key: String, value: JSONObject) {
        json.put(key, value)
    }

    fun addJsonArrayToJson(json: JSONObject, key: String, value: JSONArray) {
        json.put(key, value)
    }

    fun addIntArrayToJson(json: JSONObject, key: String, value: IntArray) {
        json.put(key, JSONArray(value.toList()))
    }

    fun addBooleanArrayToJson(json: JSONObject, key: String, value: BooleanArray) {
        json.put(key, JSONArray(value.toList()))
    }

    fun addLongArrayToJson(json: JSONObject, key: String, value: LongArray) {
        json.put(key, JSONArray(value.toList()))
    }

    fun addStringArrayToJson(json: JSONObject, key: String, value: Array<String>) {
        json.put(key, JSONArray(value.toList()))
    }

    fun addEnumArrayToJson(json: JSONObject, key: String, value: Array<out Enum<*>>) {
        json.put(key, toJsonValue(value))
    }

    /** Models, enums and arrays go in as JSON; other values as they are. */
    fun addObjectToJson(json: JSONObject, key: String, value: Any?) {
        json.put(key, toJsonValue(value))
    }
}
