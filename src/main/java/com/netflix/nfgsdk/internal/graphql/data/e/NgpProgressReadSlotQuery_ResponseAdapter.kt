/*
 * Converts the read-slot query response between JSON and its data classes. The slot field may be
 * null, and it is a union of a slot and a validation error. SlotAdapter first picks out only
 * __typename, then rewinds the reader so that OnSlotAdapter or ValidationErrorAdapter can read the
 * same object again when the type name matches. The buffering requested through obj(true) is what
 * makes those rewinds possible. The slot's snapshot is handled the same way, with its fields read
 * by the shared SnapshotAdapters fragment adapter.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapters

/**
 * Response adapters of the NgpProgressReadSlot query.
 */
class NgpProgressReadSlotQuery_ResponseAdapter {
  object Data : Adapter<NgpProgressReadSlotQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.Data {
      var ngpProgress_slot: NgpProgressReadSlotQuery.NgpProgress_slot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the slot object so SlotAdapter can rewind over it. nullable() turns
          // a JSON null into a null slot instead of an error.
          0 -> ngpProgress_slot = SlotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressReadSlotQuery.Data(ngpProgress_slot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressReadSlotQuery.Data) {
      writer.name("ngpProgress_slot")
      SlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_slot)
    }
  }

  object SlotAdapter : Adapter<NgpProgressReadSlotQuery.NgpProgress_slot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.NgpProgress_slot {
      var __typename: String? = null
      // This first pass selects only __typename. The other fields are read by the branch adapters
      // after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A slot object without __typename fails here with IllegalStateException, because no branch
      // could be chosen.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // Each test checks __typename against the named type. For example,
      // "NGPProgress_ValidationError" gives onNGPProgress_Slot = null and a parsed validation
      // error. A type name matching neither test leaves both branches null but keeps the
      // __typename.
      val onNGPProgress_Slot = if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), __typename)) OnSlotAdapter.fromJson(reader, customScalarAdapters) else null
      // The reader is rewound again because the first branch, if it ran, has already consumed the
      // object.
      reader.rewind()
      val onNGPProgress_ValidationError = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) ValidationErrorAdapter.fromJson(reader, customScalarAdapters) else null
      return NgpProgressReadSlotQuery.NgpProgress_slot(__typename, onNGPProgress_Slot, onNGPProgress_ValidationError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressReadSlotQuery.NgpProgress_slot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The branch fields are written without braces after __typename, so they merge into the same
      // object, mirroring how they were read from one object.
      value.onNGPProgress_Slot?.let { OnSlotAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPProgress_ValidationError?.let { ValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnSlotAdapter : Adapter<NgpProgressReadSlotQuery.OnNGPProgress_Slot> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.OnNGPProgress_Slot {
      var slotClientId: String? = null
      var currentSnapshot: NgpProgressReadSlotQuery.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the snapshot object because CurrentSnapshotAdapter rewinds it before
          // handing it to the fragment adapter.
          1 -> currentSnapshot = CurrentSnapshotAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required inside the slot branch, so a missing one throws
      // NullPointerException.
      return NgpProgressReadSlotQuery.OnNGPProgress_Slot(slotClientId!!, currentSnapshot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressReadSlotQuery.OnNGPProgress_Slot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      CurrentSnapshotAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  object CurrentSnapshotAdapter : Adapter<NgpProgressReadSlotQuery.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.CurrentSnapshot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      // Once __typename is confirmed, the reader is rewound so that SnapshotAdapters reads the
      // whole snapshot object from its start.
      reader.rewind()
      val snapshot = SnapshotAdapters.SnapshotAdapter.fromJson(reader, customScalarAdapters)
      return NgpProgressReadSlotQuery.CurrentSnapshot(__typename, snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressReadSlotQuery.CurrentSnapshot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SnapshotAdapters.SnapshotAdapter.toJson(writer, customScalarAdapters, value.snapshot)
    }
  }

  object ValidationErrorAdapter : Adapter<NgpProgressReadSlotQuery.OnNGPProgress_ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.OnNGPProgress_ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The description may be absent or null. In either case the error object is still built,
          // with description null.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressReadSlotQuery.OnNGPProgress_ValidationError(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressReadSlotQuery.OnNGPProgress_ValidationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
