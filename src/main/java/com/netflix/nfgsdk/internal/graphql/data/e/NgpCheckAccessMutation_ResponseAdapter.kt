/*
 * Reads the JSON result of NgpCheckAccessMutation into model objects and writes it back. Data
 * passes ngpCheckAccess to CheckAccessAdapter, which reads __typename and rewinds the buffered
 * object for each of two outcomes: access granted, read by AccessAdapter, or access denied, read
 * by DeniedAdapter. A granted result holds an optional renewed token and a required limits object.
 * Limits is itself split by __typename into NGPLimits, carrying ngpToken, or
 * NGPLimitsExceededError, carrying an optional reason and localized text. Enum values come from
 * raw JSON strings through ReasonAdapter and ActionAdapter, and objects that are rewound are
 * reached through obj(true), while objects read in one pass use obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.b.resetSequence

/**
 * Response adapters of NgpCheckAccessMutation.
 */
class NgpCheckAccessMutation_ResponseAdapter {
  object Data : Adapter<NgpCheckAccessMutation.Data> {
    /**
     * selectName skips values under other names; a missing or null ngpCheckAccess leaves Data
     * holding null rather than failing.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpCheckAccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.Data {
      var ngpCheckAccess: NgpCheckAccessMutation.NgpCheckAccess? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object because CheckAccessAdapter rewinds it.
          0 -> ngpCheckAccess = CheckAccessAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpCheckAccessMutation.Data(ngpCheckAccess)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation.Data) {
      writer.name("ngpCheckAccess")
      CheckAccessAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
    }
  }

  /**
   * Chooses between the granted and denied outcomes of the access check.
   */
  object CheckAccessAdapter : Adapter<NgpCheckAccessMutation.NgpCheckAccess> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Example: __typename "NGPAccessDeniedError" fails the NGPAccess check, so onNGPAccess is
     * null, and passes the second, so DeniedAdapter fills onNGPAccessDeniedError; any other name
     * leaves both null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.NgpCheckAccess {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename neither outcome can be chosen, so parsing stops with
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val onNGPAccess = if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.variables(), __typename)) AccessAdapter.fromJson(reader, customScalarAdapters) else null
      // Rewound again because AccessAdapter, if it ran, left the reader at the end of the object.
      reader.rewind()
      val onNGPAccessDeniedError = if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.variables(), __typename)) DeniedAdapter.fromJson(reader, customScalarAdapters) else null
      return NgpCheckAccessMutation.NgpCheckAccess(__typename, onNGPAccess, onNGPAccessDeniedError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation.NgpCheckAccess) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPAccess?.let { AccessAdapter.toJson(writer, customScalarAdapters, it) }
      // After fromJson at most one outcome is set, and its fields go into the same object after
      // __typename.
      value.onNGPAccessDeniedError?.let { DeniedAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reached only when __typename is NGPAccess; reads the fields of a granted access from the
   * rewound object.
   */
  object AccessAdapter : Adapter<NgpCheckAccessMutation.OnNGPAccess> {
    private val RESPONSE_NAMES: List<String> = listOf("renewedAccessToken", "limits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPAccess {
      var renewedAccessToken: NgpCheckAccessMutation.RenewedAccessToken? = null
      var limits: NgpCheckAccessMutation.Limits? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // renewedAccessToken is optional and read in one pass, so obj() without buffering is
          // enough; limits is required and buffered, since LimitsAdapter rewinds it.
          0 -> renewedAccessToken = TokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> limits = LimitsAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // limits must be present, so a missing one makes !! throw NullPointerException, while a
      // missing renewedAccessToken just stays null.
      return NgpCheckAccessMutation.OnNGPAccess(renewedAccessToken, limits!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation.OnNGPAccess) {
      writer.name("renewedAccessToken")
      TokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
      writer.name("limits")
      LimitsAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
    }
  }

  /**
   * Reads the renewed token object in a single pass and never rewinds, which is why its caller can
   * use obj() without buffering.
   */
  object TokenAdapter : Adapter<NgpCheckAccessMutation.RenewedAccessToken> {
    private val RESPONSE_NAMES: List<String> = listOf("token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.RenewedAccessToken {
      var token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A token object without token makes !! throw NullPointerException.
      return NgpCheckAccessMutation.RenewedAccessToken(token!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation.RenewedAccessToken) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  /**
   * Same two-pass pattern as CheckAccessAdapter: __typename "NGPLimits" fills onNGPLimits,
   * "NGPLimitsExceededError" fills onNGPLimitsExceededError, and anything else leaves both null; a
   * missing __typename throws IllegalStateException.
   */
  object LimitsAdapter : Adapter<NgpCheckAccessMutation.Limits> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.Limits {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val onNGPLimits = if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.variables(), __typename)) OnLimitsAdapter.fromJson(reader, customScalarAdapters) else null
      // Second rewind so ExceededAdapter starts from the top of the object even after
      // OnLimitsAdapter read it to the end.
      reader.rewind()
      val onNGPLimitsExceededError = if (possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.variables(), __typename)) ExceededAdapter.fromJson(reader, customScalarAdapters) else null
      return NgpCheckAccessMutation.Limits(__typename, onNGPLimits, onNGPLimitsExceededError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation.Limits) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPLimits?.let { OnLimitsAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPLimitsExceededError?.let { ExceededAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reached only after a rewind and a matching NGPLimits type name; reads the one required field,
   * ngpToken.
   */
  object OnLimitsAdapter : Adapter<NgpCheckAccessMutation.OnNGPLimits> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPLimits {
      var ngpToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ngpToken is required, so !! throws NullPointerException if it is missing.
      return NgpCheckAccessMutation.OnNGPLimits(ngpToken!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation.OnNGPLimits) {
      writer.name("ngpToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    }
  }

  object ExceededAdapter : Adapter<NgpCheckAccessMutation.OnNGPLimitsExceededError> {
    private val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

    /**
     * Both fields are optional: a missing or null reason or localizedString stays null, and
     * nothing is checked after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPLimitsExceededError {
      var reason: resetSequence? = null
      var localizedString: NgpCheckAccessMutation.LocalizedString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null before ReasonAdapter is called, so ReasonAdapter only
          // sees a string token here.
          0 -> reason = ReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpCheckAccessMutation.OnNGPLimitsExceededError(reason, localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation.OnNGPLimitsExceededError) {
      writer.name("reason")
      ReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
      writer.name("localizedString")
      // A null reason or localizedString is written as an explicit JSON null, so both names always
      // appear.
      LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  /**
   * Reads the same value field in the same way as LocalizedString1Adapter; the two differ only in
   * the model type they build, this one for the limits error.
   */
  object LocalizedStringAdapter : Adapter<NgpCheckAccessMutation.LocalizedString> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.LocalizedString {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // value may be missing or null; either way LocalizedString holds null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpCheckAccessMutation.LocalizedString(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation.LocalizedString) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reached only when __typename is NGPAccessDeniedError; reads the required action and an
   * optional localized text.
   */
  object DeniedAdapter : Adapter<NgpCheckAccessMutation.OnNGPAccessDeniedError> {
    private val RESPONSE_NAMES: List<String> = listOf("action", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPAccessDeniedError {
      var action: NGPAccessDeniedErrorAction? = null
      var localizedString: NgpCheckAccessMutation.LocalizedString1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // action is not wrapped in nullable(), so its value must be a string, and the !! after
          // the loop makes it required.
          0 -> action = ActionAdapter.fromJson(reader, customScalarAdapters)
          1 -> localizedString = LocalizedString1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // localizedString stays optional; only a missing action throws NullPointerException here.
      return NgpCheckAccessMutation.OnNGPAccessDeniedError(action!!, localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation.OnNGPAccessDeniedError) {
      writer.name("action")
      ActionAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("localizedString")
      LocalizedString1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  object LocalizedString1Adapter : Adapter<NgpCheckAccessMutation.LocalizedString1> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.LocalizedString1 {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpCheckAccessMutation.LocalizedString1(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation.LocalizedString1) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object ReasonAdapter : Adapter<resetSequence> {
    /**
     * Converts the raw JSON string through resetSequence.fromRawValue; toJson writes rawValue, the
     * string held by the enum value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): resetSequence =
        resetSequence.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: resetSequence) {
      writer.value(value.rawValue)
    }
  }

  object ActionAdapter : Adapter<NGPAccessDeniedErrorAction> {
    /**
     * Converts through NGPAccessDeniedErrorAction.safeValueOf, where ReasonAdapter uses
     * fromRawValue; toJson writes rawValue back as a string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPAccessDeniedErrorAction =
        NGPAccessDeniedErrorAction.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NGPAccessDeniedErrorAction) {
      writer.value(value.rawValue)
    }
  }
}
