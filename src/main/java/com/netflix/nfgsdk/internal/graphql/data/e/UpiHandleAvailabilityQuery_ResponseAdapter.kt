/*
 * Reads and writes the JSON response of UpiHandleAvailabilityQuery. Data reads the
 * upiHandleAvailability field through AvailabilityAdapter. AvailabilityAdapter first finds
 * __typename, then rewinds the buffered object and re-reads it with AvailableAdapter or
 * UnavailableAdapter, depending on which type the name matches. Those read their nested objects
 * through DescriptionAdapter and AlertAdapter, which also rewind and pass the whole object to the
 * shared localized-string and alert fragment adapters. Every adapter that rewinds is wrapped with
 * obj(true), because rewinding needs the object buffered. Writing walks the same tree and places
 * fragment fields flat inside the enclosing object.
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
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFieldsImpl_ResponseAdapter

/**
 * Response adapters of UpiHandleAvailabilityQuery. The alertFields fragment goes through fragment.AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter.
 */
class UpiHandleAvailabilityQuery_ResponseAdapter {
  object Data : Adapter<UpiHandleAvailabilityQuery.Data> {
    /**
     * The list position is the index selectName returns, so 0 stands for upiHandleAvailability.
     */
    private val RESPONSE_NAMES: List<String> = listOf("upiHandleAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.Data {
      var upiHandleAvailability: UpiHandleAvailabilityQuery.UpiHandleAvailability? = null
      // The loop ends as soon as selectName returns anything but 0; a field that never appears
      // leaves the value null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so AvailabilityAdapter can rewind it, and nullable()
          // turns a JSON null into a null field.
          0 -> upiHandleAvailability = AvailabilityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.Data(upiHandleAvailability)
    }

    /**
     * Writes only the name and value; the opening and closing of the enclosing object are left to
     * the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiHandleAvailabilityQuery.Data) {
      writer.name("upiHandleAvailability")
      AvailabilityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiHandleAvailability)
    }
  }

  object AvailabilityAdapter : Adapter<UpiHandleAvailabilityQuery.UpiHandleAvailability> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.UpiHandleAvailability {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name must be known before a fragment can be chosen, so a missing one stops
      // parsing with IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // The typename loop has already consumed fields, so the reader returns to the start of the
      // buffered object before the fragment reads it.
      reader.rewind()
      // evaluate is true when __typename is among the listed types: UPIHandleAvailable fills
      // onUPIHandleAvailable while the next check leaves onUPIHandleUnavailableError null, and a
      // name matching neither leaves both null.
      val onUPIHandleAvailable = if (possibleTypes("UPIHandleAvailable").evaluate(customScalarAdapters.variables(), __typename)) AvailableAdapter.fromJson(reader, customScalarAdapters) else null
      // A second rewind is needed because the first fragment read may have left the reader at the
      // end of the object.
      reader.rewind()
      val onUPIHandleUnavailableError = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename)) UnavailableAdapter.fromJson(reader, customScalarAdapters) else null
      return UpiHandleAvailabilityQuery.UpiHandleAvailability(__typename, onUPIHandleAvailable, onUPIHandleUnavailableError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiHandleAvailabilityQuery.UpiHandleAvailability) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Non-null fragment fields are written into the same object right after __typename, not
      // under a nested name.
      value.onUPIHandleAvailable?.let { AvailableAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { UnavailableAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object AvailableAdapter : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleAvailable> {
    private val RESPONSE_NAMES: List<String> = listOf("localizedDescription")

    /**
     * Runs on a reader already rewound by AvailabilityAdapter, so it sees every field of the
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.OnUPIHandleAvailable {
      var localizedDescription: UpiHandleAvailabilityQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // localizedDescription is buffered for DescriptionAdapter's rewind; if absent or null it
          // stays null.
          0 -> localizedDescription = DescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.OnUPIHandleAvailable(localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiHandleAvailabilityQuery.OnUPIHandleAvailable) {
      writer.name("localizedDescription")
      DescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object DescriptionAdapter : Adapter<UpiHandleAvailabilityQuery.LocalizedDescription> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.LocalizedDescription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      // After rewinding, the whole buffered object goes to the shared LocalizedStringFields
      // adapter, which picks its own fields from it.
      reader.rewind()
      val localizedStringFields = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return UpiHandleAvailabilityQuery.LocalizedDescription(__typename, localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiHandleAvailabilityQuery.LocalizedDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat beside __typename.
      LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  object UnavailableAdapter : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError> {
    private val RESPONSE_NAMES: List<String> = listOf("alert")

    /**
     * Called by AvailabilityAdapter after it matched UPIHandleUnavailableError and rewound the
     * reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError {
      var alert: UpiHandleAvailabilityQuery.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // alert is buffered because AlertAdapter rewinds it; an absent or null alert stays null.
          0 -> alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError(alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError) {
      writer.name("alert")
      AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  object AlertAdapter : Adapter<UpiHandleAvailabilityQuery.Alert> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.Alert {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      // As in DescriptionAdapter, the reader goes back to the object's start so the shared
      // alert-fields adapter reads the same fields anew.
      reader.rewind()
      val alertFields = AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return UpiHandleAvailabilityQuery.Alert(__typename, alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiHandleAvailabilityQuery.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Alert-fields values follow __typename in the same object.
      AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}
