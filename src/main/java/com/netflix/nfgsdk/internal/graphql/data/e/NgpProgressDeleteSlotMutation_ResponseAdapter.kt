/*
 * Converts the response of NgpProgressDeleteSlotMutation between JSON and its data classes. Data
 * reads the ngpProgress_deleteSlot key and passes it, buffered by obj(true), to DeleteSlotAdapter.
 * DeleteSlotAdapter reads __typename, then rewinds the object before each type test, so
 * ConflictAdapter, SuccessAdapter or ValidationErrorAdapter reads the same object when its type
 * matches. ConflictAdapter reads currentSnapshot through CurrentSnapshotAdapter, which passes the
 * rewound object to SnapshotAdapters.SnapshotAdapter. Writing follows the same path, with the set
 * results placing their fields flat after __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapters

/**
 * Response adapters of the NgpProgressDeleteSlot mutation.
 */
class NgpProgressDeleteSlotMutation_ResponseAdapter {
  object Data : Adapter<NgpProgressDeleteSlotMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_deleteSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.Data {
      var ngpProgress_deleteSlot: NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object in memory. DeleteSlotAdapter depends on this,
          // because it calls rewind to read the same object several times.
          0 -> ngpProgress_deleteSlot = DeleteSlotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key or a JSON null gives Data(null).
      return NgpProgressDeleteSlotMutation.Data(ngpProgress_deleteSlot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressDeleteSlotMutation.Data) {
      writer.name("ngpProgress_deleteSlot")
      DeleteSlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_deleteSlot)
    }
  }

  object DeleteSlotAdapter : Adapter<NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type tests below depend on __typename. If it is missing, check throws
      // IllegalStateException with this message.
      check(__typename != null) { "__typename was not found" }
      // Each rewind resets the buffered reader to the object's first key before the next test. The
      // previous read, whether the __typename loop or a result adapter, left the reader at the end
      // of the object, and without the reset the next adapter would find no keys.
      reader.rewind()
      // The result adapters are called directly, without obj(), so they read keys from the object
      // that is already open instead of opening a new one.
      val onNGPProgress_SlotConflictError = if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename)) ConflictAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      // Example: __typename "NGPProgress_DeleteSlotSuccess" fails the first and third tests, so
      // only onNGPProgress_DeleteSlotSuccess is set, filled from slotClientId and lastSnapshotId.
      // An unknown type name keeps __typename and leaves all three results null.
      val onNGPProgress_DeleteSlotSuccess = if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(customScalarAdapters.variables(), __typename)) SuccessAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val onNGPProgress_ValidationError = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) ValidationErrorAdapter.fromJson(reader, customScalarAdapters) else null
      return NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot(__typename, onNGPProgress_SlotConflictError, onNGPProgress_DeleteSlotSuccess, onNGPProgress_ValidationError)
    }

    /**
     * The set results write their keys into this same object after __typename, in the order of the
     * properties, whatever key order the JSON had when it was read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPProgress_SlotConflictError?.let { ConflictAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPProgress_DeleteSlotSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPProgress_ValidationError?.let { ValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object ConflictAdapter : Adapter<NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError> {
    private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError {
      var currentSnapshot: NgpProgressDeleteSlotMutation.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // currentSnapshot is optional. It is buffered with obj(true) because
          // CurrentSnapshotAdapter rewinds it.
          0 -> currentSnapshot = CurrentSnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError(currentSnapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError) {
      writer.name("currentSnapshot")
      CurrentSnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  object CurrentSnapshotAdapter : Adapter<NgpProgressDeleteSlotMutation.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.CurrentSnapshot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      // After the typename check the reader is rewound, and SnapshotAdapters.SnapshotAdapter reads
      // the whole object again, including the keys the loop above skipped.
      reader.rewind()
      val snapshot = SnapshotAdapters.SnapshotAdapter.fromJson(reader, customScalarAdapters)
      return NgpProgressDeleteSlotMutation.CurrentSnapshot(__typename, snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressDeleteSlotMutation.CurrentSnapshot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The snapshot fields are written into the same object right after __typename, matching how
      // fromJson read both from one object.
      SnapshotAdapters.SnapshotAdapter.toJson(writer, customScalarAdapters, value.snapshot)
    }
  }

  object SuccessAdapter : Adapter<NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "lastSnapshotId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess {
      var slotClientId: String? = null
      var lastSnapshotId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both identifiers are required. If either key is missing, the non-null assertion throws
      // instead of returning a partial success.
      return NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess(slotClientId!!, lastSnapshotId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("lastSnapshotId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
    }
  }

  object ValidationErrorAdapter : Adapter<NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // description is nullable, so a validation error may carry no text; an empty object
          // yields OnNGPProgress_ValidationError(null).
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
