/*
 * Reads and writes the ngpLogout part of the logout mutation response, an object whose shape
 * depends on __typename. JSONException reads the top-level ngpLogout key and passes it, buffered
 * by obj(true), to ParseErrorAdapter. ParseErrorAdapter reads __typename, rewinds the buffered
 * object, and lets AuthFailureErrorAdapter read it when the type is NGPLogoutSuccess and
 * NetworkErrorAdapter when the type is NGPLogoutFailure. On output the same adapters write their
 * fields flat into the one object after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation.OnNGPLogoutSuccess as AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation.OnNGPLogoutFailure as NetworkError
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation.Data as NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation.NgpLogout as ParseError

class NgpLogoutMutation_ResponseAdapter {
  object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
    /**
     * decodeString reads characters from this table starting at its offset argument.
     */
    private var decodeTable: CharArray = CharArray(0)

    /**
     * decodeString multiplies this key by the running index and XORs the result into each
     * character.
     */
    private var decodeKey: Long = -8856999172935591624

    init {
      initDecodeState()
    }

    /**
     * RESPONSE_NAMES is declared after the field initializers and the init block, and Kotlin runs
     * these in declaration order, so decodeTable and decodeKey already hold their values when
     * decodeString runs here. The first name is __typename. The second name is produced by
     * decodeString instead of being written as a literal.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", decodeString((58307.toChar() + (ViewConfiguration.getTapTimeout() shr 16)), 7 - ((ViewConfiguration.getKeyRepeatTimeout() shr 16)), -1 - (TextUtils.lastIndexOf("", '0', 0))).intern())

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
      var __typename: String? = null
      var secondField: String? = null
      while (true) {
        // Index 0 fills __typename and index 1 fills the second field. Both are read with
        // StringAdapter, and the assertions below require both.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> secondField = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthFailureError(
        __typename!!,
        secondField!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AuthFailureError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The second key name is rebuilt with decodeString on every call. Its value is taken from
      // value.message.
      writer.name(decodeString((58307.toChar() + (ViewConfiguration.getTapTimeout() shr 16)), 7 - (Drawable.resolveOpacity(0, 0)), (View.MeasureSpec.getSize(0))).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    /**
     * Initialize the decode state
     */
    private fun initDecodeState() {
      decodeTable = CharArray(0)
      decodeKey = -8856999172935591624
    }

    // The shared counter in com.b.d.Request is only used while holding its lock.
    private fun decodeString(key: Char, length: Int, offset: Int): String {
      // The result has exactly length characters.
      val r = CharArray(length)
      // The loop index lives in a shared static field, so the whole loop runs under the one lock.
      // Without it, two concurrent decodes would advance each other's index.
      synchronized(com.b.d.Request.NoConnectionError) {
        com.b.d.Request.JSONException = 0
        while (com.b.d.Request.JSONException < length) {
          // Character i is decodeTable[i + offset] XORed with i times decodeKey and with the code
          // of key, then truncated to a Char.
          r[com.b.d.Request.JSONException] = (decodeTable[com.b.d.Request.JSONException + offset].code.toLong() xor (com.b.d.Request.JSONException * decodeKey) xor key.code.toLong()).toInt().toChar()
          com.b.d.Request.JSONException++
        }
      }
      return String(r)
    }
  }
  object NetworkErrorAdapter : Adapter<NetworkError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "reason")

    /**
     * Reads __typename and reason, and both are required. ParseErrorAdapter calls this on an
     * already rewound object, so __typename is matched here a second time.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
      var __typename: String? = null
      var reason: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NetworkError(
        __typename!!,
        reason!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NetworkError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("reason")
      StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }
  object JSONException : Adapter<NoConnectionError> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLogout")

    /**
     * ngpLogout is nullable, so a missing key or a JSON null gives NoConnectionError(null).
     * obj(true) buffers the object, which is what lets ParseErrorAdapter call rewind on it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
      var ngpLogout: ParseError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpLogout = ParseErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NoConnectionError(
        ngpLogout
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NoConnectionError) {
      writer.name("ngpLogout")
      ParseErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogout)
    }
  }
  object ParseErrorAdapter : Adapter<ParseError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename decides which result adapters run. If it is missing, check throws
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // The first loop left the reader at the end of the object. rewind returns the buffered
      // reader to the first key so that a result adapter can read the fields again.
      reader.rewind()
      val logoutSuccess = if (possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.variables(), __typename)) AuthFailureErrorAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      // Example: __typename "NGPLogoutFailure" fails the first test and passes the second, so
      // logoutSuccess is null and logoutFailure holds the reason. A type that matches neither test
      // leaves both null.
      val logoutFailure = if (possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.variables(), __typename)) NetworkErrorAdapter.fromJson(reader, customScalarAdapters) else null
      return ParseError(
        __typename,
        logoutSuccess,
        logoutFailure
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Whichever result is set writes its fields into the same object right after __typename, not
      // as a nested object. This mirrors how fromJson read them.
      value.onNGPLogoutSuccess?.let { AuthFailureErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPLogoutFailure?.let { NetworkErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
