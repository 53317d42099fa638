/*
 * Converts the public-users query response between JSON and its data classes. The top level holds
 * a nullable list, and each element is a union of a found user, a not-found error and a lookup
 * error. PublicUserAdapter reads an element's __typename, then rewinds the buffered element so
 * each matching branch adapter can read it again. A found user carries an id and an optional
 * public identity with an optional handle. Both error branches carry __typename, userId and an
 * optional localized description.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

/**
 * Response adapters of the NgpPublicUsers query.
 */
class NgpPublicUsersQuery_ResponseAdapter {
  object Data : Adapter<NgpPublicUsersQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpPublicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Data {
      var ngpPublicUsers: List<NgpPublicUsersQuery.NgpPublicUser>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers every element so PublicUserAdapter can rewind it. list() reads the
          // JSON array, and nullable() lets the whole list be null, while the elements themselves
          // have no nullable() wrapper.
          0 -> ngpPublicUsers = PublicUserAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null ngpPublicUsers gives Data with a null list, and an empty array gives an
      // empty list.
      return NgpPublicUsersQuery.Data(ngpPublicUsers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPublicUsersQuery.Data) {
      writer.name("ngpPublicUsers")
      PublicUserAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPublicUsers)
    }
  }

  object PublicUserAdapter : Adapter<NgpPublicUsersQuery.NgpPublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The three branch tests are independent. A type name outside the three leaves every branch
     * null but keeps the __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.NgpPublicUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element without __typename throws IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // Rewinding before each branch gives every adapter a fresh start on the same element,
      // because an earlier pass has already consumed it.
      reader.rewind()
      // For example, "NGPPublicUserNotFoundError" passes only the second test, so the element
      // carries a parsed not-found error and null user and lookup-error fields.
      val onNGPPublicUser = if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.variables(), __typename)) UserAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val onNGPPublicUserNotFoundError = if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.variables(), __typename)) NotFoundAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val onNGPPublicUserLookupError = if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.variables(), __typename)) LookupErrorAdapter.fromJson(reader, customScalarAdapters) else null
      return NgpPublicUsersQuery.NgpPublicUser(__typename, onNGPPublicUser, onNGPPublicUserNotFoundError, onNGPPublicUserLookupError)
    }

    /**
     * Writes __typename first, then each non-null branch's fields without braces, so they merge
     * into the element object opened by obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPublicUsersQuery.NgpPublicUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPPublicUser?.let { UserAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPPublicUserNotFoundError?.let { NotFoundAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPPublicUserLookupError?.let { LookupErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object UserAdapter : Adapter<NgpPublicUsersQuery.OnNGPPublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUser {
      var id: String? = null
      var publicIdentity: NgpPublicUsersQuery.PublicIdentity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // publicIdentity may be missing or null. Unbuffered obj() is enough because its adapter
          // reads in a single pass.
          1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, so a user without it throws NullPointerException.
      return NgpPublicUsersQuery.OnNGPPublicUser(id!!, publicIdentity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPublicUsersQuery.OnNGPPublicUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      // A null identity is written as JSON null under publicIdentity.
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    }
  }

  object PublicIdentityAdapter : Adapter<NgpPublicUsersQuery.PublicIdentity> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.PublicIdentity {
      var __typename: String? = null
      var handle: NgpPublicUsersQuery.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Here __typename is read as an ordinary field, with no branching, and it must be present.
      // handle may be null.
      return NgpPublicUsersQuery.PublicIdentity(__typename!!, handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPublicUsersQuery.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      // handle is always written, as JSON null when absent.
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<NgpPublicUsersQuery.Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // fullHandle is optional. Absent and null both give a Handle with a null value.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPublicUsersQuery.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  object NotFoundAdapter : Adapter<NgpPublicUsersQuery.OnNGPPublicUserNotFoundError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserNotFoundError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This branch reads __typename again from the rewound element. It requires __typename
          // and userId, so a missing one throws NullPointerException at construction.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The description object may be null, and the value inside it may be null too.
          2 -> localizedDescription = DescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.OnNGPPublicUserNotFoundError(__typename!!, userId!!, localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      DescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Reads the not-found error's localized description. Description1Adapter has the same shape but
   * produces LocalizedDescription1 for the lookup error.
   */
  object DescriptionAdapter : Adapter<NgpPublicUsersQuery.LocalizedDescription> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.LocalizedDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absent and null value both give a LocalizedDescription whose value is null.
      return NgpPublicUsersQuery.LocalizedDescription(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPublicUsersQuery.LocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Matches NotFoundAdapter field for field, differing only in its result type and the description
   * adapter it uses.
   */
  object LookupErrorAdapter : Adapter<NgpPublicUsersQuery.OnNGPPublicUserLookupError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserLookupError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LocalizedDescription1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = Description1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and userId are required here too, and only the description may be missing.
      return NgpPublicUsersQuery.OnNGPPublicUserLookupError(__typename!!, userId!!, localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPublicUsersQuery.OnNGPPublicUserLookupError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      Description1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object Description1Adapter : Adapter<NgpPublicUsersQuery.LocalizedDescription1> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.LocalizedDescription1 {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LocalizedDescription1(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPublicUsersQuery.LocalizedDescription1) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
