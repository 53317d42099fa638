/*
 * Converts the JSON response of ProfileSwitchMutation into its typed model and back. Data reads
 * the single ngpProfileSwitch field through ProfileSwitchAdapter. That adapter reads __typename
 * first, rewinds, and then reads the same object again with SuccessAdapter or FailureAdapter,
 * depending on which of the two types the typename matches. The success branch nests the token,
 * profile and optional authenticated-user adapters, and the failure branch nests a reason enum and
 * an optional localized string. Because ProfileSwitchAdapter rewinds, it must be reached through
 * obj(true), which buffers the object so it can be read more than once.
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
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.b.ContextType

/**
 * Response adapters of ProfileSwitchMutation.
 */
class ProfileSwitchMutation_ResponseAdapter {
  object Data : Adapter<ProfileSwitchMutation.Data> {
    /**
     * selectName returns positions in this list, so the when branches below must follow the same
     * order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpProfileSwitch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.Data {
      var ngpProfileSwitch: ProfileSwitchMutation.NgpProfileSwitch? = null
      while (true) {
        // selectName gives the index of the next listed field, and any other result ends the loop,
        // so the object is read until no listed field remains.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper is nullable and buffered: a JSON null gives a null ngpProfileSwitch, and
          // buffering lets ProfileSwitchAdapter rewind over the object.
          0 -> ngpProfileSwitch = ProfileSwitchAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appears, the loop leaves it unassigned and Data holds null instead of
      // failing.
      return ProfileSwitchMutation.Data(ngpProfileSwitch)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchMutation.Data) {
      writer.name("ngpProfileSwitch")
      // A null ngpProfileSwitch is written as an explicit JSON null, so the key is always present
      // in the output.
      ProfileSwitchAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
    }
  }

  /**
   * Reads a result whose concrete shape is chosen by __typename; its fromJson must run on a
   * rewindable reader, which the buffered wrapper in Data supplies.
   */
  object ProfileSwitchAdapter : Adapter<ProfileSwitchMutation.NgpProfileSwitch> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.NgpProfileSwitch {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a typename neither fragment can be chosen, so the read stops here with
      // IllegalStateException from check.
      check(__typename != null) { "__typename was not found" }
      // The typename loop has already moved through the fields, so the reader goes back to the
      // object start before SuccessAdapter reads.
      reader.rewind()
      // Example: typename NGPProfileSwitchSuccess makes this check true and the failure check
      // false, so the result carries a success value and a null failure; a typename that matches
      // neither leaves both null.
      val onNGPProfileSwitchSuccess = if (possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), __typename)) SuccessAdapter.fromJson(reader, customScalarAdapters) else null
      // Rewinds again because SuccessAdapter, if it ran, consumed the object.
      reader.rewind()
      val onNGPProfileSwitchFailure = if (possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), __typename)) FailureAdapter.fromJson(reader, customScalarAdapters) else null
      return ProfileSwitchMutation.NgpProfileSwitch(__typename, onNGPProfileSwitchSuccess, onNGPProfileSwitchFailure)
    }

    /**
     * Writes flat fields into the object already opened by obj, with the fragment fields following
     * __typename in that same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchMutation.NgpProfileSwitch) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only a non-null fragment adds fields, so a result with both fragments null writes just
      // __typename.
      value.onNGPProfileSwitchSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPProfileSwitchFailure?.let { FailureAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the success fragment's fields from the same object that carried __typename; accessToken
   * and ngpProfile are required and ngpAuthenticatedUser may be null.
   */
  object SuccessAdapter : Adapter<ProfileSwitchMutation.OnNGPProfileSwitchSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.OnNGPProfileSwitchSuccess {
      var accessToken: ProfileSwitchMutation.AccessToken? = null
      var ngpProfile: ProfileSwitchMutation.NgpProfile? = null
      var ngpAuthenticatedUser: ProfileSwitchMutation.NgpAuthenticatedUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Not buffered, because AccessTokenAdapter reads its object once and never rewinds.
          0 -> accessToken = AccessTokenAdapter.obj().fromJson(reader, customScalarAdapters)
          1 -> ngpProfile = ProfileAdapter.obj().fromJson(reader, customScalarAdapters)
          // nullable lets a JSON null here yield a null user instead of an error.
          2 -> ngpAuthenticatedUser = UserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing accessToken or ngpProfile throws NullPointerException through !!, while a
      // missing user is accepted as null.
      return ProfileSwitchMutation.OnNGPProfileSwitchSuccess(accessToken!!, ngpProfile!!, ngpAuthenticatedUser)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchMutation.OnNGPProfileSwitchSuccess) {
      writer.name("accessToken")
      AccessTokenAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("ngpProfile")
      ProfileAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
      writer.name("ngpAuthenticatedUser")
      // A null user is written as an explicit JSON null.
      UserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
    }
  }

  object AccessTokenAdapter : Adapter<ProfileSwitchMutation.AccessToken> {
    private val RESPONSE_NAMES: List<String> = listOf("token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.AccessToken {
      var token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response object without token throws NullPointerException here.
      return ProfileSwitchMutation.AccessToken(token!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchMutation.AccessToken) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  object ProfileAdapter : Adapter<ProfileSwitchMutation.NgpProfile> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "loggingId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.NgpProfile {
      var id: String? = null
      var loggingId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> loggingId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and loggingId are required, and either one missing throws NullPointerException.
      return ProfileSwitchMutation.NgpProfile(id!!, loggingId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchMutation.NgpProfile) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("loggingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.loggingId)
    }
  }

  object UserAdapter : Adapter<ProfileSwitchMutation.NgpAuthenticatedUser> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.NgpAuthenticatedUser {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A user object without id throws NullPointerException.
      return ProfileSwitchMutation.NgpAuthenticatedUser(id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchMutation.NgpAuthenticatedUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the failure fragment: a required reason enum and an optional localizedString object.
   */
  object FailureAdapter : Adapter<ProfileSwitchMutation.OnNGPProfileSwitchFailure> {
    private val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.OnNGPProfileSwitchFailure {
      var reason: ContextType? = null
      var localizedString: ProfileSwitchMutation.LocalizedString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reason is a bare JSON string mapped through ReasonAdapter, so it has no obj wrapper.
          0 -> reason = ReasonAdapter.fromJson(reader, customScalarAdapters)
          1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing reason throws NullPointerException; localizedString may be absent or null.
      return ProfileSwitchMutation.OnNGPProfileSwitchFailure(reason!!, localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchMutation.OnNGPProfileSwitchFailure) {
      writer.name("reason")
      ReasonAdapter.toJson(writer, customScalarAdapters, value.reason)
      writer.name("localizedString")
      LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  /**
   * Maps the reason enum to and from its raw string value, reading and writing a JSON string
   * rather than an object.
   */
  object ReasonAdapter : Adapter<ContextType> {
    /**
     * A JSON null makes nextString return null, and !! then throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContextType =
        ContextType.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContextType) {
      writer.value(value.rawValue)
    }
  }

  /**
   * value is nullable, so an object without it, or with null, still builds a LocalizedString whose
   * value is null.
   */
  object LocalizedStringAdapter : Adapter<ProfileSwitchMutation.LocalizedString> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.LocalizedString {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileSwitchMutation.LocalizedString(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchMutation.LocalizedString) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
