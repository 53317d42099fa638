/*
 * Reads and writes the JSON response of UpiSetHandleMutation, with every adapter nested inside the
 * AuthFailureError object. NetworkError is the top-level adapter: it reads upiSetHandle through
 * SetHandleAdapter. SetHandleAdapter finds __typename, then rewinds and offers the same buffered
 * object to the success, validation, moderation and unavailable adapters in turn, keeping the one
 * whose type name matches. The three error adapters each read their alert through a separate alert
 * adapter, which rewinds and delegates to the shared alert-fields fragment adapter. Writing walks
 * the same tree and places fragment fields beside __typename in one object.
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
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsImpl_ResponseAdapter

/**
 * Response adapters of UpiSetHandleMutation. The alertFields fragment goes through fragment.AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter.
 */
class UpiSetHandleMutation_ResponseAdapter {
  /**
   * Holds no state or methods of its own; it only groups the adapters below.
   */
  object AuthFailureError {
    /**
     * Top-level adapter for the mutation's Data; an absent or null upiSetHandle field gives Data
     * with a null upiSetHandle.
     */
    object NetworkError : Adapter<UpiSetHandleMutation.Data> {
      private val RESPONSE_NAMES: List<String> = listOf("upiSetHandle")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Data {
        var upiSetHandle: UpiSetHandleMutation.UpiSetHandle? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers the object because SetHandleAdapter rewinds it up to four times.
            0 -> upiSetHandle = SetHandleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpiSetHandleMutation.Data(upiSetHandle)
      }

      /**
       * Writes only the name and value; the enclosing object is opened and closed by the caller.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.Data) {
        writer.name("upiSetHandle")
        SetHandleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
      }
    }

    object SetHandleAdapter : Adapter<UpiSetHandleMutation.UpiSetHandle> {
      /**
       * Only __typename is read by name here; the branch adapters read the rest after rewinds.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.UpiSetHandle {
        var __typename: String? = null
        // A field never matched leaves __typename null, which the check below rejects.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Without __typename no branch can be chosen, so parsing stops with IllegalStateException.
        check(__typename != null) { "__typename was not found" }
        // Every branch starts from a rewound reader, since the typename loop or an earlier
        // fragment read may have left it at the end of the object.
        reader.rewind()
        // If __typename is UPIHandleModerationError, only the third check passes, so
        // onUPIHandleModerationError is filled and the other three stay null; an unknown name
        // leaves all four null.
        val onUPISetHandleSuccess = if (possibleTypes("UPISetHandleSuccess").evaluate(customScalarAdapters.variables(), __typename)) SuccessAdapter.fromJson(reader, customScalarAdapters) else null
        reader.rewind()
        val onUPIHandleValidationError = if (possibleTypes("UPIHandleValidationError").evaluate(customScalarAdapters.variables(), __typename)) ValidationErrorAdapter.fromJson(reader, customScalarAdapters) else null
        reader.rewind()
        val onUPIHandleModerationError = if (possibleTypes("UPIHandleModerationError").evaluate(customScalarAdapters.variables(), __typename)) ModerationErrorAdapter.fromJson(reader, customScalarAdapters) else null
        reader.rewind()
        val onUPIHandleUnavailableError = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename)) UnavailableErrorAdapter.fromJson(reader, customScalarAdapters) else null
        return UpiSetHandleMutation.UpiSetHandle(__typename, onUPISetHandleSuccess, onUPIHandleValidationError, onUPIHandleModerationError, onUPIHandleUnavailableError)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.UpiSetHandle) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Only non-null branches are written, and their fields go into the same object right after
        // __typename.
        value.onUPISetHandleSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
        value.onUPIHandleValidationError?.let { ValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
        value.onUPIHandleModerationError?.let { ModerationErrorAdapter.toJson(writer, customScalarAdapters, it) }
        value.onUPIHandleUnavailableError?.let { UnavailableErrorAdapter.toJson(writer, customScalarAdapters, it) }
      }
    }

    object SuccessAdapter : Adapter<UpiSetHandleMutation.OnUPISetHandleSuccess> {
      private val RESPONSE_NAMES: List<String> = listOf("handle")

      /**
       * Called by SetHandleAdapter after a UPISetHandleSuccess match and a rewind.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPISetHandleSuccess {
        var handle: UpiSetHandleMutation.Handle? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // HandleAdapter never rewinds, so obj() without buffering is enough; an absent or null
            // handle stays null.
            0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The wrapper holds only the handle; no __typename is kept at this level.
        return UpiSetHandleMutation.OnUPISetHandleSuccess(handle)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.OnUPISetHandleSuccess) {
        writer.name("handle")
        // Writes handle as a nested object, or JSON null when the field is null.
        HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
      }
    }

    object HandleAdapter : Adapter<UpiSetHandleMutation.Handle> {
      /**
       * Index 0 is __typename and 1 is fullHandle, matching the when branches below.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "fullHandle")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Handle {
        var __typename: String? = null
        var fullHandle: String? = null
        // Fields may arrive in either order, since each is matched by its index.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // fullHandle is a nullable string and stays null if the field is absent.
            1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing __typename fails here with a NullPointerException from !!, not the
        // IllegalStateException raised by check in the adapters that rewind.
        return UpiSetHandleMutation.Handle(__typename!!, fullHandle)
      }

      /**
       * Both names are always written; a null fullHandle is written as JSON null.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.Handle) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("fullHandle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
      }
    }

    object ValidationErrorAdapter : Adapter<UpiSetHandleMutation.OnUPIHandleValidationError> {
      /**
       * The rewound object supplies __typename a second time, along with alert.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "alert")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPIHandleValidationError {
        var __typename: String? = null
        var alert: UpiSetHandleMutation.Alert? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // alert is buffered because AlertAdapter rewinds it.
            1 -> alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // As in HandleAdapter, a missing __typename throws NullPointerException.
        return UpiSetHandleMutation.OnUPIHandleValidationError(__typename!!, alert)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.OnUPIHandleValidationError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("alert")
        AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
      }
    }

    object AlertAdapter : Adapter<UpiSetHandleMutation.Alert> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      /**
       * Reads __typename, then rewinds and lets the shared alert-fields adapter read the same
       * object from its start.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Alert {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        check(__typename != null) { "__typename was not found" }
        reader.rewind()
        val alertFields = AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        return UpiSetHandleMutation.Alert(__typename, alertFields)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.Alert) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written flat beside __typename, mirroring the read.
        AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
      }
    }

    object ModerationErrorAdapter : Adapter<UpiSetHandleMutation.OnUPIHandleModerationError> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "alert")

      /**
       * Same shape as ValidationErrorAdapter, but its alert is typed Alert1 and read through
       * Alert1Adapter.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPIHandleModerationError {
        var __typename: String? = null
        var alert: UpiSetHandleMutation.Alert1? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> alert = Alert1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing __typename throws NullPointerException here.
        return UpiSetHandleMutation.OnUPIHandleModerationError(__typename!!, alert)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.OnUPIHandleModerationError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("alert")
        Alert1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
      }
    }

    object Alert1Adapter : Adapter<UpiSetHandleMutation.Alert1> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      /**
       * Follows the same steps as AlertAdapter and produces Alert1 for the moderation branch.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Alert1 {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing __typename stops parsing before the rewind.
        check(__typename != null) { "__typename was not found" }
        reader.rewind()
        val alertFields = AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        return UpiSetHandleMutation.Alert1(__typename, alertFields)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.Alert1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
      }
    }

    object UnavailableErrorAdapter : Adapter<UpiSetHandleMutation.OnUPIHandleUnavailableError> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "alert")

      /**
       * Same shape again, with its alert typed Alert2 and read through Alert2Adapter.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPIHandleUnavailableError {
        var __typename: String? = null
        var alert: UpiSetHandleMutation.Alert2? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // Buffered because Alert2Adapter rewinds the object.
            1 -> alert = Alert2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpiSetHandleMutation.OnUPIHandleUnavailableError(__typename!!, alert)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.OnUPIHandleUnavailableError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("alert")
        Alert2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
      }
    }

    object Alert2Adapter : Adapter<UpiSetHandleMutation.Alert2> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      /**
       * Follows the same steps as AlertAdapter and produces Alert2 for the unavailable branch.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Alert2 {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        check(__typename != null) { "__typename was not found" }
        // Rewinding lets the shared alert-fields adapter read the fields the typename loop has
        // already passed.
        reader.rewind()
        val alertFields = AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        return UpiSetHandleMutation.Alert2(__typename, alertFields)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.Alert2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Alert-fields values are written flat after __typename.
        AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
      }
    }
  }
}
