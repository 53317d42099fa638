package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.evaluate

/**
 * Holds one adapter per type-specific selection of the outcome, plus SubmitStatOutcomeAdapter,
 * which picks among them by __typename.
 */
class SubmitStatOutcomeAdapters
{
	/**
	 * @see removeIfExclusiveContext.AuthFailureError
	 */
	object OnNGPStat_ArchivedStatDefinitionErrorAdapter: com.apollographql.apollo3.api.Adapter<removeIfExclusiveContext.AuthFailureError> {
	    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
	                          customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
	                          removeIfExclusiveContext.AuthFailureError = read(reader, customScalarAdapters)

	    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
	                        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
	                        value: removeIfExclusiveContext.AuthFailureError) = write(writer, customScalarAdapters, value)

	    private val names = listOf("__typename")
	    /**
	     * Reads only __typename. A key not in names ends the loop, and if __typename never
	     * appeared the !! throws NullPointerException.
	     */
	    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters): removeIfExclusiveContext.AuthFailureError {
	      var _typename: kotlin.String? = null
	
	      while (true) {
	        when (reader.selectName(names)) {
	          0 ->  _typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
	          else ->  break
	        }
	      }
	      return removeIfExclusiveContext.AuthFailureError(_typename!!)
	    }

	    /**
	     * The typename is stored in the JSONException property, so the JSON key and the property
	     * name differ.
	     */
	    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters, value: removeIfExclusiveContext.AuthFailureError) {
	      writer.name("__typename")
	      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.JSONException)
	    }
	}

	/**
	 * @see removeIfExclusiveContext.JSONException
	 */
	object OnNGPStat_SubmitStatValueSuccessAdapter: com.apollographql.apollo3.api.Adapter<removeIfExclusiveContext.JSONException> {
	    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
	                          customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
	                          removeIfExclusiveContext.JSONException = read(reader, customScalarAdapters)

	    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
	                        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
	                        value: removeIfExclusiveContext.JSONException) = write(writer, customScalarAdapters, value)

	    private val names = listOf("statDefinitionName", "statValue", "aggregatedStatValue")
	    /**
	     * All three keys are required, and any one missing makes the !! in the constructor call
	     * throw. statValue and aggregatedStatValue go through AnyAdapter, so they keep whatever
	     * JSON shape the server sends.
	     */
	    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters): removeIfExclusiveContext.JSONException {
	      var _statDefinitionName: kotlin.String? = null
	      var _statValue: kotlin.Any? = null
	      var _aggregatedStatValue: kotlin.Any? = null

	      while (true) {
	        when (reader.selectName(names)) {
	          0 ->  _statDefinitionName = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
	          1 ->  _statValue = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader, customScalarAdapters)
	          2 ->  _aggregatedStatValue = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader, customScalarAdapters)
	          else ->  break
	        }
	      }
	      return removeIfExclusiveContext.JSONException(
	      _statDefinitionName!!, _statValue!!,
	          _aggregatedStatValue!!)
	    }

	    /**
	     * The property-to-key mapping is AuthFailureError to statDefinitionName, NetworkError to
	     * statValue and ParseError to aggregatedStatValue. Keep it in step with read when changing
	     * either side.
	     */
	    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters, value: removeIfExclusiveContext.JSONException) {
	      writer.name("statDefinitionName")
	      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError)
	      writer.name("statValue")
	      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.NetworkError)
	      writer.name("aggregatedStatValue")
	      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.ParseError)
	    }
	}

	/**
	 * @see removeIfExclusiveContext.NoConnectionError
	 */
	object OnNGPStat_UnknownStatDefinitionErrorAdapter: com.apollographql.apollo3.api.Adapter<removeIfExclusiveContext.NoConnectionError> {
	    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
	                          customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
	                          removeIfExclusiveContext.NoConnectionError = read(reader, customScalarAdapters)

	    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
	                        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
	                        value: removeIfExclusiveContext.NoConnectionError) = write(writer, customScalarAdapters,
	        value)

	    private val names = listOf("__typename")
	    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters): removeIfExclusiveContext.NoConnectionError {
	      var _typename: kotlin.String? = null

	      while (true) {
	        when (reader.selectName(names)) {
	          0 ->  _typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
	          else ->  break
	        }
	      }
	      return removeIfExclusiveContext.NoConnectionError(_typename!!)
	    }

	    /**
	     * As in the archived-error adapter, the typename lives in the JSONException property.
	     */
	    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters, value: removeIfExclusiveContext.NoConnectionError) {
	      writer.name("__typename")
	      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.JSONException)
	    }
	}

	/**
	 * @see removeIfExclusiveContext
	 */
	object SubmitStatOutcomeAdapter: com.apollographql.apollo3.api.Adapter<removeIfExclusiveContext> {
	    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
	                          customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
	                          removeIfExclusiveContext = read(reader, customScalarAdapters)

	    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
	                        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
	                        value: removeIfExclusiveContext) = write(writer, customScalarAdapters, value)

	    private val names = listOf("__typename")
	    /**
	     * This reads in two passes. The first pass finds __typename, then the reader is rewound
	     * and each matching type adapter reads the same object from its start.
	     */
	    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters): removeIfExclusiveContext {
	      var matchedAsOnNGPStat_SubmitStatValueSuccess: removeIfExclusiveContext.JSONException? = null
	      var matchedAsOnNGPStat_UnknownStatDefinitionError: removeIfExclusiveContext.NoConnectionError? = null
	      var matchedAsOnNGPStat_ArchivedStatDefinitionError: removeIfExclusiveContext.AuthFailureError? = null
	      var _typename: kotlin.String? = null

	      while (true) {
	        when (reader.selectName(names)) {
	          0 ->  _typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)

	          else ->  break
	        }
	      }
	      // This throws IllegalStateException naming the missing field, rather than a bare
	      // NullPointerException at the first !! below.
	      check(_typename != null) {
	        "__typename was not found"
	      }
	      // rewind returns the reader to the start of the object, so the type adapter sees keys
	      // the first pass already consumed. A rewind precedes each block because the previous
	      // read may have moved the reader.
	      reader.rewind()
	      // The three type names are distinct, so for a given __typename at most one block reads.
	      // The other two results stay null.
	      if (com.apollographql.apollo3.api.possibleTypes("NGPStat_SubmitStatValueSuccess").evaluate(
	      customScalarAdapters.variables(), _typename!!)) {
	        matchedAsOnNGPStat_SubmitStatValueSuccess = OnNGPStat_SubmitStatValueSuccessAdapter.read(reader, customScalarAdapters)
	        }
	      reader.rewind()
	      if (com.apollographql.apollo3.api.possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
	      customScalarAdapters.variables(), _typename!!)) {
	        matchedAsOnNGPStat_UnknownStatDefinitionError = OnNGPStat_UnknownStatDefinitionErrorAdapter.read(reader, customScalarAdapters)
	        }
	      reader.rewind()
	      if (com.apollographql.apollo3.api.possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(
	      customScalarAdapters.variables(), _typename!!)) {
	        matchedAsOnNGPStat_ArchivedStatDefinitionError = OnNGPStat_ArchivedStatDefinitionErrorAdapter.read(reader, customScalarAdapters)
	        }
	      // For a __typename matching none of the three, every branch is null and only the
	      // typename is kept.
	      return removeIfExclusiveContext(_typename,
	          matchedAsOnNGPStat_SubmitStatValueSuccess,
	          matchedAsOnNGPStat_UnknownStatDefinitionError,
	          matchedAsOnNGPStat_ArchivedStatDefinitionError)
	    }

	    /**
	     * This writes __typename, then the fields of each non-null branch into the same JSON
	     * object. The branch writers open no object of their own.
	     */
	    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters, value: removeIfExclusiveContext) {
	      writer.name("__typename")
	      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters,
	          value.NoConnectionError)

	      value.NetworkError?.let {
	        OnNGPStat_SubmitStatValueSuccessAdapter.write(writer, customScalarAdapters, it)
	      }
	      value.ParseError?.let {
	        OnNGPStat_UnknownStatDefinitionErrorAdapter.write(writer, customScalarAdapters, it)
	      }
	      value.AuthFailureError?.let {
	        OnNGPStat_ArchivedStatDefinitionErrorAdapter.write(writer, customScalarAdapters, it)
	      }
	    }
	}
}
