/*
 * Converts the slot-list query response between JSON and its data classes through three nested
 * adapters: Data reads the ngpProgress_slots array, SlotAdapter reads each element's client id and
 * current snapshot, and CurrentSnapshotAdapter reads that snapshot's id. Each fromJson collects
 * fields into local nullables in whatever order they arrive and then builds the object, so every
 * field in this response is required. The toJson methods write the same fields back in a fixed
 * order, and the obj() wrapper supplies the surrounding braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery

/**
 * Response adapters of NgpProgressGetSlotIdsQuery.
 */
class NgpProgressGetSlotIdsQuery_ResponseAdapter {
  object Data : Adapter<NgpProgressGetSlotIdsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotIdsQuery.Data {
      var ngpProgress_slots: List<NgpProgressGetSlotIdsQuery.NgpProgress_slot>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps SlotAdapter in begin and end object calls, and list() applies it to each
          // entry of the JSON array, so each element becomes one NgpProgress_slot.
          0 -> ngpProgress_slots = SlotAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without ngpProgress_slots leaves the variable null, and the !! then throws
      // NullPointerException. An empty array still yields an empty list.
      return NgpProgressGetSlotIdsQuery.Data(ngpProgress_slots!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressGetSlotIdsQuery.Data) {
      writer.name("ngpProgress_slots")
      SlotAdapter.obj().list().toJson(writer, customScalarAdapters, value.ngpProgress_slots)
    }
  }

  object SlotAdapter : Adapter<NgpProgressGetSlotIdsQuery.NgpProgress_slot> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotIdsQuery.NgpProgress_slot {
      var slotClientId: String? = null
      var currentSnapshot: NgpProgressGetSlotIdsQuery.CurrentSnapshot? = null
      // Fields may arrive in either order. The loop ends once selectName returns an index outside
      // RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentSnapshot = CurrentSnapshotAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing slotClientId or currentSnapshot throws NullPointerException here instead of
      // producing a partial slot.
      return NgpProgressGetSlotIdsQuery.NgpProgress_slot(slotClientId!!, currentSnapshot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressGetSlotIdsQuery.NgpProgress_slot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      CurrentSnapshotAdapter.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  object CurrentSnapshotAdapter : Adapter<NgpProgressGetSlotIdsQuery.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotIdsQuery.CurrentSnapshot {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The id is required, so a snapshot object without it throws NullPointerException.
      return NgpProgressGetSlotIdsQuery.CurrentSnapshot(id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressGetSlotIdsQuery.CurrentSnapshot) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
