/*
 * Converts the save-slot mutation response between JSON and its data classes. The result may be
 * null, and it is a union of three outcomes: a conflict carrying the current snapshot, a success
 * carrying the saved slot, and a validation error. SaveSlotAdapter reads __typename, then rewinds
 * the buffered object once per outcome so the matching adapter can read it again. Snapshots appear
 * both in the conflict and in the saved slot, and each has its own adapter that rewinds and passes
 * the whole object to the shared SnapshotAdapters fragment adapter. Serialization writes
 * __typename first, then merges the non-null outcome's fields into the same object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapters

/**
 * Response adapters of the NgpProgressSaveSlot mutation.
 */
class NgpProgressSaveSlotMutation_ResponseAdapter {
  object Data : Adapter<NgpProgressSaveSlotMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_saveSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.Data {
      var ngpProgress_saveSlot: NgpProgressSaveSlotMutation.NgpProgress_saveSlot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the result object, which the rewinds in SaveSlotAdapter need.
          // nullable() maps a JSON null result to a null field on Data.
          0 -> ngpProgress_saveSlot = SaveSlotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the ngpProgress_saveSlot name is missing entirely, this also gives a null result rather
      // than throwing.
      return NgpProgressSaveSlotMutation.Data(ngpProgress_saveSlot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.Data) {
      writer.name("ngpProgress_saveSlot")
      SaveSlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
    }
  }

  /**
   * The three possibleTypes tests run in sequence, one per outcome. Each reads from a rewound
   * start, so their order only sets the parse order and gives no precedence.
   */
  object SaveSlotAdapter : Adapter<NgpProgressSaveSlotMutation.NgpProgress_saveSlot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.NgpProgress_saveSlot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A result without __typename throws IllegalStateException, because no outcome could be
      // picked.
      check(__typename != null) { "__typename was not found" }
      // Each rewind returns the reader to the start of the buffered object, because the __typename
      // scan or the previous outcome pass has already consumed it.
      reader.rewind()
      // For example, "NGPProgress_SaveSlotSuccess" passes only the second test, so the success
      // field is parsed and the conflict and validation fields stay null. A type name matching
      // none of the tests leaves all three null.
      val onNGPProgress_SlotConflictError = if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename)) ConflictAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val onNGPProgress_SaveSlotSuccess = if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(customScalarAdapters.variables(), __typename)) SuccessAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val onNGPProgress_ValidationError = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) ValidationErrorAdapter.fromJson(reader, customScalarAdapters) else null
      return NgpProgressSaveSlotMutation.NgpProgress_saveSlot(__typename, onNGPProgress_SlotConflictError, onNGPProgress_SaveSlotSuccess, onNGPProgress_ValidationError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.NgpProgress_saveSlot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The outcome adapters write their fields without braces, so the fields land in the same
      // object right after __typename.
      value.onNGPProgress_SlotConflictError?.let { ConflictAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPProgress_SaveSlotSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPProgress_ValidationError?.let { ValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object ConflictAdapter : Adapter<NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError> {
    private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError {
      var currentSnapshot: NgpProgressSaveSlotMutation.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The conflict's snapshot may be null. obj(true) buffers it because
          // CurrentSnapshotAdapter rewinds it, and nullable() lets a JSON null through.
          0 -> currentSnapshot = CurrentSnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If currentSnapshot is missing entirely, the conflict is still built, with a null snapshot.
      return NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError(currentSnapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError) {
      writer.name("currentSnapshot")
      // A null snapshot is written as JSON null under currentSnapshot rather than being left out.
      CurrentSnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  object CurrentSnapshotAdapter : Adapter<NgpProgressSaveSlotMutation.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.CurrentSnapshot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      // The snapshot must carry __typename. After that check, the reader is rewound so the
      // fragment adapter reads the whole object from its start.
      reader.rewind()
      val snapshot = SnapshotAdapters.SnapshotAdapter.fromJson(reader, customScalarAdapters)
      return NgpProgressSaveSlotMutation.CurrentSnapshot(__typename, snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.CurrentSnapshot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object, matching how fromJson read
      // them.
      SnapshotAdapters.SnapshotAdapter.toJson(writer, customScalarAdapters, value.snapshot)
    }
  }

  object SuccessAdapter : Adapter<NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess {
      var slot: NgpProgressSaveSlotMutation.Slot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj() is enough here because SlotAdapter reads its fields in one pass. Its
          // nested snapshot is buffered separately.
          0 -> slot = SlotAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A success without slot throws NullPointerException.
      return NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess(slot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess) {
      writer.name("slot")
      SlotAdapter.obj().toJson(writer, customScalarAdapters, value.slot)
    }
  }

  object SlotAdapter : Adapter<NgpProgressSaveSlotMutation.Slot> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.Slot {
      var slotClientId: String? = null
      var currentSnapshot: NgpProgressSaveSlotMutation.CurrentSnapshot1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the conflict's snapshot, the saved slot's snapshot is not nullable, so it goes
          // through CurrentSnapshot1Adapter without nullable().
          1 -> currentSnapshot = CurrentSnapshot1Adapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // slotClientId and currentSnapshot are both required, so a missing one throws
      // NullPointerException.
      return NgpProgressSaveSlotMutation.Slot(slotClientId!!, currentSnapshot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.Slot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      CurrentSnapshot1Adapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  /**
   * Reads the same shape as CurrentSnapshotAdapter, with the same check and rewind, but yields the
   * CurrentSnapshot1 type used by the saved slot.
   */
  object CurrentSnapshot1Adapter : Adapter<NgpProgressSaveSlotMutation.CurrentSnapshot1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.CurrentSnapshot1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val snapshot = SnapshotAdapters.SnapshotAdapter.fromJson(reader, customScalarAdapters)
      return NgpProgressSaveSlotMutation.CurrentSnapshot1(__typename, snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.CurrentSnapshot1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SnapshotAdapters.SnapshotAdapter.toJson(writer, customScalarAdapters, value.snapshot)
    }
  }

  object ValidationErrorAdapter : Adapter<NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The description is optional. Absent and null both leave it null without failing.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
