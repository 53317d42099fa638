/*
 * Builds logging events for game events, with each event's data held as a JSON object of fields.
 * Custom events bring developer JSON text, which is size-checked and then parsed. Other event
 * types are read by reflection from their public getters and size-checked after serialization.
 * Both paths end in the constructor followed by withContext. addValue and addMap turn Kotlin
 * values into JSON entries through ExtCLUtils, once when fields are built and again when
 * toJSONObject merges the fields into the base event's JSON.
 */
package com.netflix.nfgsdk.internal.f

import android.view.KeyEvent
import com.b.d.reinitForVppa
import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import com.netflix.cl.util.ExtCLUtils
import com.netflix.games.events.Custom
import com.netflix.games.events.InGameEvent
import com.netflix.mediaclient.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Logging event built from an [InGameEvent], carrying the event data as a set of fields.
 *
 * @param name Name of event
 * @param fields Data to add to event
 * @param gpSessionId Game play session id
 */
internal class GenericInGameEvent(
    name: String,
    private val fields: JSONObject,
    gpSessionId: String?
) : InGameEventBase(null, gpSessionId, null, null, null) {
    /**
     * Holds the factories and their helpers; everything except fromEvent and createEvent is
     * private.
     */
    companion object {
        private const val nfTag = "nf_GenericInGameEvent"
        /**
         * The limit is in bytes of the UTF-8 encoded JSON, not chars. For example, 3000 three-byte
         * chars make 9000 bytes and are rejected.
         */
        private const val MAX_EVENT_BYTE_LIMIT = 8000

        /**
         * Fixed key chars that decode mixes into every round: KEY_0 and KEY_1 when it updates the
         * second char of a block, KEY_2 and KEY_3 when it updates the first.
         */
        private const val KEY_0 = '\u72e8'
        private const val KEY_1 = '\u62f0'
        private const val KEY_2 = '\u25a7'
        private const val KEY_3 = '\u22ec'

        /**
         * Create an event from an InGameEvent.
         *
         * @param event the [InGameEvent] to create an event for
         *
         * @return event for the [InGameEvent].
         */
        @JvmStatic
        fun fromEvent(event: InGameEvent, nfClientSessionId: String?): GenericInGameEvent =
            when (event) {
                // For custom event data is defined by developers
                is Custom -> createEvent(event.name, event.data, nfClientSessionId)
                else -> {
                    // For the other events reflect data based on variable names
                    val jsonObject = reflectFields(event)
                    // Reflected events are measured after serialization because their size is
                    // known only once the fields are built.
                    val length = jsonObject.toString().toByteArray().size
                    // The check is strictly greater than, so JSON of exactly 8000 bytes passes and
                    // JSON of 8001 bytes throws.
                    if (length > MAX_EVENT_BYTE_LIMIT) {
                        throw java.lang.IllegalArgumentException("The event data for event ${event.name} provided exceeds the maximum byte limit of $MAX_EVENT_BYTE_LIMIT")
                    }
                    // The event's own name becomes its context type.
                    GenericInGameEvent(event.name, jsonObject, nfClientSessionId)
                        .withContext(event.name)
                }
            }

        /**
         * Create an event with a specific event type name and data in JSON format.
         *
         * @param clTypeName Name of event
         * @param eventDataJson event data to add to the event:
         *
         * @return the event.
         */
        @JvmStatic
        fun createEvent(clTypeName: String, eventDataJson: String, nfClientSessionId: String?): GenericInGameEvent {
            // Custom data is measured before parsing. Oversized input throws and is never parsed.
            val length = eventDataJson.toByteArray().size
            if (length > MAX_EVENT_BYTE_LIMIT) {
                throw java.lang.IllegalArgumentException("The event data for event $clTypeName provided exceeds the maximum byte limit of $MAX_EVENT_BYTE_LIMIT")
            }

            // parseEventJson does not throw on bad JSON; it returns fallback fields paired with
            // false.
            val jsonPair = parseEventJson(clTypeName, eventDataJson)
            val fields = jsonPair.first
            // The event is built before the context is chosen, so both branches below share it.
            val event = GenericInGameEvent(clTypeName, fields, nfClientSessionId)
            // On a parse failure the event is still built, with the context "ExceptionOccurred" in
            // place of the type name.
            return if (!jsonPair.second) {
                event.withContext("ExceptionOccurred")
            } else {
                event.withContext(clTypeName)
            }
        }

        /**
         * Parse event json string and return a pair of json object::success boolean
         *
         * @param clTypeName event type name
         * @param eventDataJson event data as json string
         *
         * @return a pair of json object and a success flag
         */
        private fun parseEventJson(clTypeName: String, eventDataJson: String): Pair<JSONObject, Boolean> {
            // success is set before parsing so that a throw leaves it false.
            var success: Boolean
            val fields = try {
                success = true
                // JSONObject's constructor throws JSONException for text that is not a JSON
                // object, for example "[1]" or "abc".
                JSONObject(eventDataJson)
            } catch (e: JSONException) {
                success = false
                val eMsg = "Error parsing event json for type $clTypeName"
                // The log keeps the exception itself; the fallback fields below keep only its
                // message.
                Log.debug(nfTag, eMsg, e)
                JSONObject(
                    HashMap<String, String>().apply {
                        // On failure the fields hold a single entry whose name comes from decode
                        // and whose value is the message plus the exception text.
                        put(decode("\u87dc\u801e\u763c\u75b8\ua679\uf4bb", 5 - (KeyEvent.getMaxKeyCode() shr 16)).intern(), eMsg + e.message)
                    }
                )
            }
            // The first element is never null: it is either the parsed object or the fallback
            // holding one entry.
            return Pair<JSONObject, Boolean>(fields, success)
        }

        /**
         * Create fields JSON object from variable names.
         */
        private fun reflectFields(event: InGameEvent): JSONObject {
            // Starts empty, so an event with no usable getters yields an empty object.
            val fields = JSONObject()
            val eventClass: Class<out InGameEvent> = event::class.java
            // Class.methods lists public methods, inherited ones included, in no fixed order, so
            // the key order of fields can vary.
            eventClass.methods
                .asSequence()
                .filter {
                    // Only public no-argument getters count, including inherited ones but Object's
                    // getClass. Getters marked InGameIgnore are left out.
                    it.name.startsWith("get") && it.name != "getClass" &&
                        it.parameterTypes.isEmpty() &&
                        it.declaredAnnotations.none { annotation ->
                            annotation is InGameIgnore
                        }
                }
                .forEach {
                    // A getter that throws is logged and skipped, so the rest of the event is
                    // kept.
                    try {
                        // Getters take no arguments, so invoke gets only the receiver. An
                        // exception thrown inside the getter arrives wrapped, still as an
                        // Exception, and is caught below.
                        val varValue = it.invoke(event)
                        // A null result adds no key. A method named just get would make the
                        // substring below throw, which the catch logs and skips.
                        if (varValue != null) {
                            // The "get" prefix is dropped and the next char lowercased. For
                            // example, getScoreTotal becomes scoreTotal.
                            val name = it.name.substring(3, 4).lowercase(Locale.ROOT) + it.name.substring(4)
                            addValue(fields, name, varValue)
                        }
                    } catch (e: Exception) {
                        // Only the class and method names are logged, not the exception.
                        Log.debug(nfTag, "Failed to retrieve event variable from class ${eventClass.name}, method ${it.name}")
                    }
                }
            return fields
        }

        /**
         * Branches are tried in order: JSON objects and arrays are added as they are, lists become
         * typed arrays, maps become nested objects through addMap, and any other value goes to
         * addObjectToJson. For example, listOf(3, 4) goes to addIntArrayToJson, while listOf(1.5)
         * becomes a JSONArray of doubles.
         */
        private fun addValue(fields: JSONObject, key: String, value: Any?) {
            // Every caller in this class passes a non-null value.
            when (value) {
                is JSONObject -> ExtCLUtils.addJsonToJson(fields, key, value)
                is JSONArray -> ExtCLUtils.addJsonArrayToJson(fields, key, value)
                is List<*> -> {
                    // An empty list adds no key at all.
                    if (value.isEmpty()) return
                    // The first element decides the array type, so every element must share that
                    // type.
                    when (value[0]) {
                        is Int -> ExtCLUtils.addIntArrayToJson(fields, key, (value as List<Int>).toIntArray())
                        is Boolean -> ExtCLUtils.addBooleanArrayToJson(fields, key, (value as List<Boolean>).toBooleanArray())
                        is Double -> ExtCLUtils.addJsonArrayToJson(fields, key, JSONArray(value.map { it as Double }.toDoubleArray()))
                        is Long -> ExtCLUtils.addLongArrayToJson(fields, key, (value as List<Long>).toLongArray())
                        is String -> ExtCLUtils.addStringArrayToJson(fields, key, value.map(Any?::toString).toTypedArray())
                        is Enum<*> -> ExtCLUtils.addEnumArrayToJson(fields, key, value.map { it as Enum<*> }.toTypedArray())
                        else -> ExtCLUtils.addJsonArrayToJson(fields, key, JSONArray(value))
                    }
                }
                is Map<*, *> -> addMap(fields, key, value as Map<String, *>)
                else -> ExtCLUtils.addObjectToJson(fields, key, value)
            }
        }

        /**
         * Each entry goes back through addValue, so maps nested in maps become nested JSON
         * objects.
         */
        private fun addMap(fields: JSONObject, key: String, value: Map<String, *>) {
            val valuesJson = JSONObject()
            value.keys.forEach { mapKey ->
                val mapValue = value[mapKey]
                try {
                    // A null map value makes !! throw NullPointerException, which the catch logs,
                    // so null entries are dropped.
                    addValue(valuesJson, mapKey, mapValue!!)
                } catch (e: Exception) {
                    Log.debug(nfTag, "Failed to add map entry $mapKey - $mapValue")
                }
            }
            // An empty map adds no key. A failed entry is logged and the rest of the map is still
            // added.
            if (value.isNotEmpty()) {
                try {
                    // A map such as {"a": null} is not empty, so the key is still added, holding
                    // an empty object.
                    addValue(fields, key, valuesJson)
                } catch (e: JSONException) {
                    // Only JSONException is caught here, unlike the per-entry catch above.
                    Log.debug(nfTag, "Failed to add fields object: $valuesJson")
                }
            }
        }

        /**
         * Decodes a string kept in encoded form, two chars per block, and keeps its first [length] chars.
         */
        private fun decode(encoded: String, length: Int): String {
            // toCharArray makes a copy, so the work below never changes encoded.
            val input = encoded.toCharArray()
            // The position counter is a shared static field. The lock stops concurrent calls from
            // moving each other's position.
            return synchronized(reinitForVppa.AuthFailureError) {
                // Sized to the whole input; only the first length chars are returned.
                val output = CharArray(input.size)
                // The shared position restarts at zero on every call while the lock is held.
                reinitForVppa.JSONException = 0
                val block = CharArray(2)
                // Input is read two chars at a time, so encoded must have even length.
                while (reinitForVppa.JSONException < input.size) {
                    block[0] = input[reinitForVppa.JSONException]
                    block[1] = input[reinitForVppa.JSONException + 1]
                    // sum starts at a fixed value and drops by a fixed step each round; changing
                    // either value or any KEY char changes every decoded result.
                    var sum = 58224
                    repeat(16) {
                        // Char codes are 16-bit, so each difference wraps when it is converted
                        // back with toChar.
                        block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + KEY_0.code) xor ((block[0].code ushr 5) + KEY_1.code))).toChar()
                        // Uses the block[1] just updated above, so the two updates in a round must
                        // stay in this order.
                        block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + KEY_2.code) xor ((block[1].code ushr 5) + KEY_3.code))).toChar()
                        sum -= 40503
                    }
                    output[reinitForVppa.JSONException] = block[0]
                    output[reinitForVppa.JSONException + 1] = block[1]
                    // Advancing by two after both chars are written keeps each block aligned with
                    // the input.
                    reinitForVppa.JSONException += 2
                }
                // length must not exceed the encoded size.
                String(output, 0, length)
            }
        }
    }
    /**
     * Returns this so the call chains after the constructor; addContextType comes from the base
     * event.
     */
    fun withContext(context: String?): GenericInGameEvent {
        addContextType(context)
        return this
    }

    /**
     * @return the [JSONObject] representation of this event.  It combines the event properties
     * in addition to adding the [fields] for a full representation.
     */
    override fun toJSONObject(): JSONObject =
        super.toJSONObject().apply {
            // Walks every stored field name; fields itself is left unchanged.
            val keys = fields.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Stored fields are added again through addValue, so nested objects, arrays and
                // maps go through the same conversions as on creation.
                val value: Any = fields.get(key)
                // Adds into the base event's JSON, which is this inside apply, and not back into
                // fields.
                addValue(this, key, value)
            }
        }
}
