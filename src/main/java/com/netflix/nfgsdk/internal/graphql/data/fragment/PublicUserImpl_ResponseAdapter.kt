/*
 * Converts the publicUser fragment between JSON and PublicUser through three nested adapters:
 * PublicUserAdapter reads id and publicIdentity, AuthFailureErrorAdapter reads that identity's
 * __typename and handle, and NetworkErrorAdapter reads the handle's fullHandle. AuthFailureError
 * and NetworkError are import aliases for PublicUser.PublicIdentity and PublicUser.Handle. Each
 * fromJson returns from inside its loop, in the else branch, once no further listed name is found,
 * and each toJson writes every field in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PublicUser.PublicIdentity as AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.fragment.PublicUser.Handle as NetworkError

public object PublicUserImpl_ResponseAdapter {
/**
 * Reads and writes the publicUser fragment. The obj() wrapper at each call site supplies the surrounding object
 * braces, so these methods handle only the field names.
 */
object PublicUserAdapter : Adapter<PublicUser> {
  /**
   * Index 0 and 1 here are the branch numbers in fromJson, so the list order must stay in step
   * with the when.
   */
  private val NAMES: List<String> = listOf(
    "id",
    "publicIdentity"
  )

  /**
   * Fields may arrive in any order, and selectName skips names outside NAMES. Any result other
   * than a listed index ends the loop. A missing "id" fails with NullPointerException at the !!.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser {
    var id: String? = null
    var publicIdentity: AuthFailureError? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null leaves publicIdentity null, while an object is read by
        // AuthFailureErrorAdapter.
        1 -> publicIdentity = AuthFailureErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> {return PublicUser(id = id!!, publicIdentity = publicIdentity)
        }
      }
    }
  }

  /**
   * Writes publicIdentity even when it is null, as JSON null, so the name is always present in the
   * output.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PublicUser) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("publicIdentity")
    AuthFailureErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
  }
}

  /**
   * Same pattern: "__typename" is required, and "handle" may be null or absent.
   */
  object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
  private val NAMES: List<String> = listOf(
    "__typename",
    "handle"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
    var __typename: String? = null
    var handle: NetworkError? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Plain obj() without buffering is enough, since nothing in this chain rewinds the reader.
        1 -> handle = NetworkErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> {return AuthFailureError(__typename = __typename!!, handle = handle)
        }
      }
    }
  }

  /**
   * Writes __typename, then handle as an object or as JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AuthFailureError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("handle")
    NetworkErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
  }
}

  object NetworkErrorAdapter : Adapter<NetworkError> {
  private val NAMES: List<String> = listOf(
    "fullHandle"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
    var fullHandle: String? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        // Absent and null both give a null fullHandle, so this adapter never fails on a missing
        // field.
        0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> {return NetworkError(fullHandle = fullHandle)
        }
      }
    }
  }

  /**
   * Always writes fullHandle, null included.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NetworkError) {
    writer.name("fullHandle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
}
