/*
 * Converts Snapshot fragment data to and from GraphQL JSON through Apollo's Adapter interface.
 * SnapshotAdapter handles id, createTimestamp and directDownload. It passes the nested
 * directDownload object to Base64DataAdapter, wrapped by obj() to open and close that inner object
 * and by nullable() to accept JSON null. Each read gathers fields by name in one pass and builds
 * the value only at the end.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Serves only as a namespace for the two adapter objects.
 */
class SnapshotAdapters
{
	/**
	 * @see Snapshot.DirectDownload
	 */
	object Base64DataAdapter: com.apollographql.apollo3.api.Adapter<Snapshot.DirectDownload> {
	    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
	                          customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Snapshot.DirectDownload =
	        read(reader, customScalarAdapters)

	    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
	                        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: Snapshot.DirectDownload) =
	        write(writer, customScalarAdapters, value)

	    private val names = listOf("base64Data")
	    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters): Snapshot.DirectDownload {
	      var _base64Data: kotlin.String? = null

	      // Loops until selectName returns no index from names; other fields are not stored, and a
	      // repeated base64Data overwrites the earlier value.
	      while (true) {
	        when (reader.selectName(names)) {
	          0 ->  _base64Data = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
	          else ->  break
	        }
	      }
	      // A missing base64Data field leaves the variable null, so !! throws NullPointerException
	      // here.
	      return Snapshot.DirectDownload(_base64Data!!)
	    }

	    /**
	     * Writes only the field name and value; the enclosing beginObject and endObject come from
	     * the obj() wrapper used by SnapshotAdapter.
	     */
	    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters, value: Snapshot.DirectDownload) {
	      writer.name("base64Data")
	      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
	    }
	}

	/**
	 * @see Snapshot
	 */
	object SnapshotAdapter: com.apollographql.apollo3.api.Adapter<Snapshot> {
	    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
	                          customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Snapshot =
	        read(reader, customScalarAdapters)

	    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
	                        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: Snapshot) =
	        write(writer, customScalarAdapters, value)

	    private val names = listOf("id", "createTimestamp", "directDownload")
	    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters): Snapshot {
	      var _id: kotlin.String? = null
	      var _createTimestamp: kotlin.Any? = null
	      var _directDownload: Snapshot.DirectDownload? = null

	      while (true) {
	        when (reader.selectName(names)) {
	          0 ->  _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
	          1 ->  _createTimestamp = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader, customScalarAdapters)
	          // directDownload may be JSON null, which nullable() turns into a null property
	          // instead of calling Base64DataAdapter.
	          2 ->  _directDownload = Base64DataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
	          else ->  break
	        }
	      }
	      // id and createTimestamp are required and either one missing throws
	      // NullPointerException, while a missing directDownload stays null.
	      return Snapshot(_id!!, _createTimestamp!!,
	          _directDownload)
	    }

	    /**
	     * Emits the three fields in fixed order into an object the caller has already opened.
	     */
	    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters, value: Snapshot) {
	      writer.name("id")
	      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
	      writer.name("createTimestamp")
	      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
	      writer.name("directDownload")
	      Base64DataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.directDownload)
	    }
	}
}
