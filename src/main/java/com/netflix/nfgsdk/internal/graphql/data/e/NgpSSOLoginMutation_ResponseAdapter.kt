/*
 * Reads and writes the JSON response of the SSO login mutation. Data reads ngpSSOLogin, which may
 * be null, as a buffered object; LoginAdapter takes __typename from it, rewinds, and fills the
 * success or failure branch whose type name matches. A success carries an account object, which
 * AccountAdapter buffers again so the shared account-fields fragment adapter can re-read it after
 * __typename. A failure carries an enum cause and an optional localized string. Writing reverses
 * this path and flattens each branch's fields into the object that holds __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSSOLoginFailureCause

/**
 * Response adapters of the NgpSSOLogin mutation.
 */
class NgpSSOLoginMutation_ResponseAdapter {
  object Data : Adapter<NgpSSOLoginMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSSOLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.Data {
      var ngpSSOLogin: NgpSSOLoginMutation.NgpSSOLogin? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the login object because LoginAdapter rewinds it; nullable() lets a
          // JSON null give a null login, and a missing key leaves it null too.
          0 -> ngpSSOLogin = LoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSSOLoginMutation.Data(ngpSSOLogin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSSOLoginMutation.Data) {
      writer.name("ngpSSOLogin")
      // Writes JSON null for a null login; otherwise it opens an object around LoginAdapter's
      // fields.
      LoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSSOLogin)
    }
  }

  /**
   * Picks the login outcome from __typename. It needs a buffered reader, because it reads the
   * object once for the type and again for each branch that matches.
   */
  object LoginAdapter : Adapter<NgpSSOLoginMutation.NgpSSOLogin> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.NgpSSOLogin {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no branch can be chosen, so reading stops here with
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // Returns to the start so the branch adapter also sees fields that came before __typename.
      reader.rewind()
      // Example: "NGPSSOLoginFailure" skips SuccessAdapter and leaves onNGPSSOLoginSuccess null;
      // the failure branch is then filled after the next rewind.
      val onNGPSSOLoginSuccess = if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) SuccessAdapter.fromJson(reader, customScalarAdapters) else null
      // Resets again, because the success adapter may have moved the reader forward.
      reader.rewind()
      val onNGPSSOLoginFailure = if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), __typename)) FailureAdapter.fromJson(reader, customScalarAdapters) else null
      return NgpSSOLoginMutation.NgpSSOLogin(__typename, onNGPSSOLoginSuccess, onNGPSSOLoginFailure)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSSOLoginMutation.NgpSSOLogin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only a non-null branch is written, and its fields share the object that holds __typename.
      value.onNGPSSOLoginSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSSOLoginFailure?.let { FailureAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object SuccessAdapter : Adapter<NgpSSOLoginMutation.OnNGPSSOLoginSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.OnNGPSSOLoginSuccess {
      var account: NgpSSOLoginMutation.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The account is buffered because AccountAdapter also reads __typename and then rewinds.
          0 -> account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A success without an account fails here with NullPointerException.
      return NgpSSOLoginMutation.OnNGPSSOLoginSuccess(account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSSOLoginMutation.OnNGPSSOLoginSuccess) {
      writer.name("account")
      AccountAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object AccountAdapter : Adapter<NgpSSOLoginMutation.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.Account {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename on the account throws IllegalStateException, just as it does on the
      // login object.
      check(__typename != null) { "__typename was not found" }
      // Rewinds so the fragment adapter can read all account fields from the start of the object.
      reader.rewind()
      // No type check is made here, so every account is read through the account-fields fragment
      // adapter.
      val accountFields = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
      return NgpSSOLoginMutation.Account(__typename, accountFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSSOLoginMutation.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object, right after __typename.
      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  /**
   * Reads the failure branch: cause is required and localizedString is optional.
   */
  object FailureAdapter : Adapter<NgpSSOLoginMutation.OnNGPSSOLoginFailure> {
    private val RESPONSE_NAMES: List<String> = listOf("cause", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.OnNGPSSOLoginFailure {
      var cause: NGPSSOLoginFailureCause? = null
      var localizedString: NgpSSOLoginMutation.LocalizedString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cause is an enum read from a string, with no nullable() wrapper around it.
          0 -> cause = CauseAdapter.fromJson(reader, customScalarAdapters)
          // localizedString is a small object read in one pass, so it needs no buffering;
          // nullable() accepts a JSON null.
          1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing cause throws NullPointerException here, while a missing or null localizedString
      // gives null.
      return NgpSSOLoginMutation.OnNGPSSOLoginFailure(cause!!, localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSSOLoginMutation.OnNGPSSOLoginFailure) {
      writer.name("cause")
      CauseAdapter.toJson(writer, customScalarAdapters, value.cause)
      writer.name("localizedString")
      // A null localizedString is written as JSON null, not left out.
      LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  object CauseAdapter : Adapter<NGPSSOLoginFailureCause> {
    /**
     * Maps the string through fromRawValue; the !! throws if the reader gives null for it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSSOLoginFailureCause =
        NGPSSOLoginFailureCause.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NGPSSOLoginFailureCause) {
      // Writes rawValue, which is the string form that fromRawValue takes.
      writer.value(value.rawValue)
    }
  }

  object LocalizedStringAdapter : Adapter<NgpSSOLoginMutation.LocalizedString> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.LocalizedString {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // value may itself be null inside a present object; for example, {"value":null} gives
          // LocalizedString(null).
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSSOLoginMutation.LocalizedString(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSSOLoginMutation.LocalizedString) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
