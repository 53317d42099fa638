/*
 * Maps the JSON result of NgpLoginMutation to model objects and back. Data hands ngpLogin to
 * NgpLoginAdapter, which reads __typename and then rewinds the buffered object once per possible
 * type, so SuccessAdapter or FailureAdapter can read the same fields again. Only the adapter whose
 * type name matches runs; the other result stays null. A success carries an account, which
 * AccountAdapter reads the same way before giving the whole object to the shared account-fields
 * fragment adapter. A failure carries a cause, turned into LoginFailureCause by CauseAdapter from
 * its raw string.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause

/**
 * Response adapters of NgpLoginMutation.
 */
object LoginResponseAdapter {
  object Data : Adapter<NgpLoginMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.Data {
      var ngpLogin: NgpLoginMutation.NgpLogin? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers ngpLogin so NgpLoginAdapter can rewind it twice; a JSON null yields
          // Data with a null ngpLogin.
          0 -> ngpLogin = NgpLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.Data(ngpLogin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation.Data) {
      writer.name("ngpLogin")
      NgpLoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
    }
  }

  object NgpLoginAdapter : Adapter<NgpLoginMutation.NgpLogin> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The outcome is chosen from __typename alone: "LoginSuccess" fills onLoginSuccess,
     * "LoginFailure" fills onLoginFailure, and any other name leaves both null while keeping the
     * name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.NgpLogin {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename stops parsing with IllegalStateException, since neither branch below
      // could be chosen.
      check(__typename != null) { "__typename was not found" }
      // Each type check starts from the beginning of the object, so there is a rewind before every
      // branch; without the second one FailureAdapter would start wherever SuccessAdapter stopped.
      reader.rewind()
      val onLoginSuccess = if (possibleTypes("LoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) SuccessAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val onLoginFailure = if (possibleTypes("LoginFailure").evaluate(customScalarAdapters.variables(), __typename)) FailureAdapter.fromJson(reader, customScalarAdapters) else null
      return NgpLoginMutation.NgpLogin(__typename, onLoginSuccess, onLoginFailure)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation.NgpLogin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Both outcomes write into the same object after __typename; when the value came from
      // fromJson at most one is set, because __typename matches only one of the two names.
      value.onLoginSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onLoginFailure?.let { FailureAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reached only after a rewind and a matching "LoginSuccess" type name; reads the account of a
   * successful login.
   */
  object SuccessAdapter : Adapter<NgpLoginMutation.OnLoginSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.OnLoginSuccess {
      var account: NgpLoginMutation.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // account is not wrapped in nullable(), so its value must be an object; obj(true)
          // buffers it because AccountAdapter rewinds.
          0 -> account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A success without an account makes !! throw NullPointerException.
      return NgpLoginMutation.OnLoginSuccess(account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation.OnLoginSuccess) {
      writer.name("account")
      AccountAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object AccountAdapter : Adapter<NgpLoginMutation.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.Account {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      // Rewound so the account-fields fragment adapter reads the account object from its start.
      reader.rewind()
      val accountFields = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
      return NgpLoginMutation.Account(__typename, accountFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  /**
   * Reached only when __typename is "LoginFailure"; reads why the login failed.
   */
  object FailureAdapter : Adapter<NgpLoginMutation.OnLoginFailure> {
    /**
     * __typename is read here as a plain field of the failure object, because the rewind before
     * this adapter put it back in reach; the two names may come in either order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("cause", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.OnLoginFailure {
      var cause: LoginFailureCause? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cause = CauseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // cause and __typename are both required: if either is missing, !! throws
      // NullPointerException.
      return NgpLoginMutation.OnLoginFailure(cause!!, __typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation.OnLoginFailure) {
      writer.name("cause")
      CauseAdapter.toJson(writer, customScalarAdapters, value.cause)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object CauseAdapter : Adapter<LoginFailureCause> {
    /**
     * Reads the JSON string and converts it through LoginFailureCause.fromRawValue; this adapter
     * is not wrapped in nullable(), so a value is always expected.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailureCause =
        LoginFailureCause.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoginFailureCause) {
      // Writes the enum as its rawValue string.
      writer.value(value.rawValue)
    }
  }
}
