/*
 * Converts alert data between JSON and AlertFields: a title, a localized text, an error code and
 * two action objects. AlertFieldsAdapter reads the five fields in any order and passes each nested
 * object to a small adapter wrapped with obj and nullable. The adapters that carry a localized
 * string read __typename, rewind and let LocalizedStringFieldsAdapter read the same object again,
 * which is why they are wrapped with obj(true), the buffered form that allows rewinding. The two
 * action adapters hold only a label, and each label goes through one of those rewinding adapters.
 * The second field name is computed at runtime by decodeString.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.text.TextUtils
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.b.d.ServerError

class AlertFieldsImpl_ResponseAdapter {

    object AlertFieldsAdapter : Adapter<AlertFields> {

        /**
         * decodeString uses this both as the first argument to ServerError.AuthFailureError and as
         * the multiplier in every character's XOR.
         */
        private const val DECODE_KEY = -8479212970961991851L

        /**
         * This order fixes the selectName indexes in readAlertFields. The second entry is computed
         * and interned once, when the object is initialised.
         */
        private val fieldNames = listOf("title", decodeString("", 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern(), "errorCode", "dismissAction", "secondaryAction")
        /**
         * There is no beginObject here; the reader must already be inside the alert object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
            return readAlertFields(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
            writeAlertFields(writer, customScalarAdapters, value)
        }

        /**
         * Every field is optional: a missing one stays null, and the object is built as soon as
         * selectName returns an index outside 0 to 4.
         */
        fun readAlertFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
            var title: AlertFields.Request? = null
            var localizedText: AlertFields.JSONException? = null
            var errorCode: String? = null
            var dismissAction: AlertFields.NetworkError? = null
            var secondaryAction: AlertFields.NoConnectionError? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // obj(true) gives RequestAdapter a buffered reader of its own object, which
                    // its rewind needs; nullable turns a JSON null into a null title without
                    // calling the adapter.
                    0 -> title = RequestAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> localizedText = JSONExceptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // A missing errorCode and a JSON null errorCode both leave it null.
                    2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The action objects use plain obj() because their adapters never rewind; the
                    // rewinding happens inside the label adapters, which carry their own
                    // obj(true).
                    3 -> dismissAction = NetworkErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> secondaryAction = NoConnectionErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return AlertFields(
                        title = title,
                        localizedText = localizedText,
                        errorCode = errorCode,
                        dismissAction = dismissAction,
                        secondaryAction = secondaryAction
                    )
                }
            }
        }

        /**
         * All five names are written in list order, each with an explicit null when its value is
         * null; the enclosing object is left to the caller.
         */
        fun writeAlertFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
            writer.name("title")
            RequestAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
            // This name is computed again on every write, with its own seed expression, and must
            // equal the second entry of fieldNames for localizedText to read back.
            writer.name(decodeString("", -TextUtils.indexOf("", '0')).intern())
            JSONExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedText)
            writer.name("errorCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("dismissAction")
            NetworkErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)
            writer.name("secondaryAction")
            NoConnectionErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
        }

        // Decodes an obfuscated string; the first four decoded chars only seed the XOR and are dropped
        private fun decodeString(encoded: String?, seed: Int): String {
            val chars = encoded?.toCharArray()
            // The lock on ServerError.NetworkError is needed because the loop index lives in
            // ServerError's shared static fields; two threads decoding at once would overwrite
            // each other's position.
            return synchronized(ServerError.NetworkError) {
                val decoded = ServerError.AuthFailureError(DECODE_KEY, chars, seed)
                // The loop starts at index 4, so the first four chars stay unchanged and serve as
                // the rotating XOR operands for every later char.
                ServerError.AuthFailureError = 4
                while (ServerError.AuthFailureError < decoded.size) {
                    ServerError.ParseError = ServerError.AuthFailureError - 4
                    // Each char is XORed with decoded[index % 4] and with (index - 4) * DECODE_KEY
                    // in Long, then cut back to a Char. Example: index 5 uses decoded[1] and 1 *
                    // DECODE_KEY, and index 8 uses decoded[0] and 4 * DECODE_KEY.
                    decoded[ServerError.AuthFailureError] = (decoded[ServerError.AuthFailureError].code.toLong()
                        xor decoded[ServerError.AuthFailureError % 4].code.toLong()
                        xor ServerError.ParseError * DECODE_KEY).toInt().toChar()
                    ServerError.AuthFailureError++
                }
                // The result is four chars shorter than the decoded array.
                String(decoded, 4, decoded.size - 4)
            }
        }
    }

    /**
     * This adapter reads no __typename and never rewinds, so AlertFieldsAdapter wraps it with
     * plain obj().
     */
    object NetworkErrorAdapter : Adapter<AlertFields.NetworkError> {

        private val fieldNames = listOf("label")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.NetworkError {
            return readNetworkError(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.NetworkError) {
            writeNetworkError(writer, customScalarAdapters, value)
        }

        /**
         * A missing label stays null; the object is returned once selectName gives anything other
         * than 0.
         */
        fun readNetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.NetworkError {
            var label: AlertFields.AuthFailureError? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // The label needs obj(true) because AuthFailureErrorAdapter rewinds before
                    // handing its object to LocalizedStringFieldsAdapter.
                    0 -> label = AuthFailureErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> return AlertFields.NetworkError(
                        label = label
                    )
                }
            }
        }

        fun writeNetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.NetworkError) {
            writer.name("label")
            AuthFailureErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * Reads a localized string together with its type name: __typename first, then
     * LocalizedStringFieldsAdapter reads the same object again.
     */
    object AuthFailureErrorAdapter : Adapter<AlertFields.AuthFailureError> {

        private val fieldNames = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.AuthFailureError {
            return readAuthFailureError(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.AuthFailureError) {
            writeAuthFailureError(writer, customScalarAdapters, value)
        }

        fun readAuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.AuthFailureError {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // A missing __typename throws IllegalStateException before any rewind, so
                        // the localized string is never read from such input.
                        if (__typename == null) {
                            throw IllegalStateException("__typename was not found".toString())
                        } else {
                            // After rewinding, reading restarts at the first field, so
                            // LocalizedStringFieldsAdapter sees __typename and value even though
                            // the loop above has already passed them.
                            reader.rewind()
                            val localizedStringFields = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
                            return AlertFields.AuthFailureError(
                                __typename = __typename,
                                localizedStringFields = localizedStringFields
                            )
                        }
                    }
                }
            }
        }

        /**
         * LocalizedStringFieldsAdapter writes its fields straight into the same object, with no
         * nested object around them.
         */
        fun writeAuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.AuthFailureError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }
    }

    /**
     * Same read and write steps as AuthFailureErrorAdapter; used for the label of
     * NoConnectionError.
     */
    object ParseErrorAdapter : Adapter<AlertFields.ParseError> {

        private val fieldNames = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.ParseError {
            return readParseError(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.ParseError) {
            writeParseError(writer, customScalarAdapters, value)
        }

        fun readParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.ParseError {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        if (__typename == null) {
                            throw IllegalStateException("__typename was not found".toString())
                        } else {
                            reader.rewind()
                            val localizedStringFields = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
                            return AlertFields.ParseError(
                                __typename = __typename,
                                localizedStringFields = localizedStringFields
                            )
                        }
                    }
                }
            }
        }

        fun writeParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.ParseError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }
    }

    /**
     * Same steps as AuthFailureErrorAdapter; used for the field at index 1 of AlertFieldsAdapter,
     * which is stored as localizedText.
     */
    object JSONExceptionAdapter : Adapter<AlertFields.JSONException> {

        private val fieldNames = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.JSONException {
            return readJsonException(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.JSONException) {
            writeJsonException(writer, customScalarAdapters, value)
        }

        fun readJsonException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.JSONException {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        if (__typename == null) {
                            throw IllegalStateException("__typename was not found".toString())
                        } else {
                            reader.rewind()
                            val localizedStringFields = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
                            return AlertFields.JSONException(
                                __typename = __typename,
                                localizedStringFields = localizedStringFields
                            )
                        }
                    }
                }
            }
        }

        fun writeJsonException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.JSONException) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }
    }

    /**
     * Mirrors NetworkErrorAdapter for secondaryAction, except that its label goes through
     * ParseErrorAdapter.
     */
    object NoConnectionErrorAdapter : Adapter<AlertFields.NoConnectionError> {

        private val fieldNames = listOf("label")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.NoConnectionError {
            return readNoConnectionError(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.NoConnectionError) {
            writeNoConnectionError(writer, customScalarAdapters, value)
        }

        fun readNoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.NoConnectionError {
            var label: AlertFields.ParseError? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> label = ParseErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> return AlertFields.NoConnectionError(
                        label = label
                    )
                }
            }
        }

        fun writeNoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.NoConnectionError) {
            writer.name("label")
            ParseErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * Same steps as AuthFailureErrorAdapter; used for the title.
     */
    object RequestAdapter : Adapter<AlertFields.Request> {

        private val fieldNames = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Request {
            return readRequest(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Request) {
            writeRequest(writer, customScalarAdapters, value)
        }

        fun readRequest(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Request {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        if (__typename == null) {
                            throw IllegalStateException("__typename was not found".toString())
                        } else {
                            reader.rewind()
                            val localizedStringFields = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
                            return AlertFields.Request(
                                __typename = __typename,
                                localizedStringFields = localizedStringFields
                            )
                        }
                    }
                }
            }
        }

        fun writeRequest(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Request) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }
    }
}
