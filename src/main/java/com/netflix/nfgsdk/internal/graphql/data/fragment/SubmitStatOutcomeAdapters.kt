/*
 * Converts the polymorphic stat submission outcome, StatOutcome, between GraphQL JSON and Kotlin
 * through Apollo adapters. SubmitStatOutcomeAdapter first reads __typename. It then rewinds the
 * reader and hands the same JSON object to each branch adapter whose type name matches, storing
 * the result in that branch's property and leaving the rest null. Writing goes the other way:
 * __typename first, then the fields of every non-null branch, all into one flat object.
 * SubmitStatOutcomeAdapter calls the three branch adapters through their read and write methods
 * rather than through fromJson and toJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.evaluate

/**
 * Has no members of its own; it only groups the four adapter objects.
 */
class SubmitStatOutcomeAdapters
{
	/**
	 * @see StatOutcome.OnNGPStat_ArchivedStatDefinitionError
	 */
	object OnNGPStat_ArchivedStatDefinitionErrorAdapter: com.apollographql.apollo3.api.Adapter<StatOutcome.OnNGPStat_ArchivedStatDefinitionError> {
	    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
	                          customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
	                          StatOutcome.OnNGPStat_ArchivedStatDefinitionError = read(reader, customScalarAdapters)

	    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
	                        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
	                        value: StatOutcome.OnNGPStat_ArchivedStatDefinitionError) = write(writer, customScalarAdapters, value)

	    /**
	     * Only __typename is read; it is the sole field this error branch carries.
	     */
	    private val names = listOf("__typename")
	    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters): StatOutcome.OnNGPStat_ArchivedStatDefinitionError {
	      var _typename: kotlin.String? = null
	
	      // Stops once selectName finds no listed name; other fields of the shared object, such as
	      // those of sibling branches, are not stored.
	      while (true) {
	        when (reader.selectName(names)) {
	          0 ->  _typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
	          else ->  break
	        }
	      }
	      // __typename must be present; otherwise !! throws NullPointerException.
	      return StatOutcome.OnNGPStat_ArchivedStatDefinitionError(_typename!!)
	    }

	    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters, value: StatOutcome.OnNGPStat_ArchivedStatDefinitionError) {
	      writer.name("__typename")
	      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
	    }
	}

	/**
	 * @see StatOutcome.OnNGPStat_SubmitStatValueSuccess
	 */
	object OnNGPStat_SubmitStatValueSuccessAdapter: com.apollographql.apollo3.api.Adapter<StatOutcome.OnNGPStat_SubmitStatValueSuccess> {
	    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
	                          customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
	                          StatOutcome.OnNGPStat_SubmitStatValueSuccess = read(reader, customScalarAdapters)

	    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
	                        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
	                        value: StatOutcome.OnNGPStat_SubmitStatValueSuccess) = write(writer, customScalarAdapters, value)

	    /**
	     * Positions fix the when branches: 0 statDefinitionName, 1 statValue, 2
	     * aggregatedStatValue.
	     */
	    private val names = listOf("statDefinitionName", "statValue", "aggregatedStatValue")
	    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters): StatOutcome.OnNGPStat_SubmitStatValueSuccess {
	      var _statDefinitionName: kotlin.String? = null
	      var _statValue: kotlin.Any? = null
	      var _aggregatedStatValue: kotlin.Any? = null

	      while (true) {
	        when (reader.selectName(names)) {
	          0 ->  _statDefinitionName = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
	          // statValue and aggregatedStatValue go through AnyAdapter, so each can hold any JSON
	          // value such as a number, string, list or map.
	          1 ->  _statValue = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader, customScalarAdapters)
	          2 ->  _aggregatedStatValue = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader, customScalarAdapters)
	          else ->  break
	        }
	      }
	      // All three fields are required; if any is absent from the JSON, the matching !! throws
	      // NullPointerException.
	      return StatOutcome.OnNGPStat_SubmitStatValueSuccess(
	      _statDefinitionName!!, _statValue!!,
	          _aggregatedStatValue!!)
	    }

	    /**
	     * Writes bare field names and values with no beginObject or endObject, so the caller's
	     * open object receives them next to __typename.
	     */
	    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters, value: StatOutcome.OnNGPStat_SubmitStatValueSuccess) {
	      writer.name("statDefinitionName")
	      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
	      writer.name("statValue")
	      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
	      writer.name("aggregatedStatValue")
	      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
	    }
	}

	/**
	 * @see StatOutcome.OnNGPStat_UnknownStatDefinitionError
	 */
	object OnNGPStat_UnknownStatDefinitionErrorAdapter: com.apollographql.apollo3.api.Adapter<StatOutcome.OnNGPStat_UnknownStatDefinitionError> {
	    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
	                          customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
	                          StatOutcome.OnNGPStat_UnknownStatDefinitionError = read(reader, customScalarAdapters)

	    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
	                        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
	                        value: StatOutcome.OnNGPStat_UnknownStatDefinitionError) = write(writer, customScalarAdapters,
	        value)

	    /**
	     * Same single __typename field layout as the archived-definition error adapter above.
	     */
	    private val names = listOf("__typename")
	    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters): StatOutcome.OnNGPStat_UnknownStatDefinitionError {
	      var _typename: kotlin.String? = null

	      while (true) {
	        when (reader.selectName(names)) {
	          0 ->  _typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
	          else ->  break
	        }
	      }
	      // A missing __typename makes !! throw NullPointerException.
	      return StatOutcome.OnNGPStat_UnknownStatDefinitionError(_typename!!)
	    }

	    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters, value: StatOutcome.OnNGPStat_UnknownStatDefinitionError) {
	      writer.name("__typename")
	      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
	    }
	}

	/**
	 * @see StatOutcome
	 */
	object SubmitStatOutcomeAdapter: com.apollographql.apollo3.api.Adapter<StatOutcome> {
	    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
	                          customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
	                          StatOutcome = read(reader, customScalarAdapters)

	    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
	                        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
	                        value: StatOutcome) = write(writer, customScalarAdapters, value)

	    /**
	     * Only __typename is looked up in this first pass; it decides which branch adapters run.
	     */
	    private val names = listOf("__typename")
	    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters): StatOutcome {
	      // Each matchedAs variable stays null unless its type condition below matches.
	      var matchedAsOnNGPStat_SubmitStatValueSuccess: StatOutcome.OnNGPStat_SubmitStatValueSuccess? = null
	      var matchedAsOnNGPStat_UnknownStatDefinitionError: StatOutcome.OnNGPStat_UnknownStatDefinitionError? = null
	      var matchedAsOnNGPStat_ArchivedStatDefinitionError: StatOutcome.OnNGPStat_ArchivedStatDefinitionError? = null
	      var _typename: kotlin.String? = null

	      while (true) {
	        when (reader.selectName(names)) {
	          0 ->  _typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)

	          else ->  break
	        }
	      }
	      // Without __typename no branch can be chosen, so check throws IllegalStateException with
	      // this message.
	      check(_typename != null) {
	        "__typename was not found"
	      }
	      // The loop above consumed the object's fields, so rewind returns the reader to the start
	      // of this object before a branch adapter reads the same fields again; each later rewind
	      // does the same for the next branch.
	      reader.rewind()
	      // possibleTypes with one name matches only when __typename equals that name, so with
	      // three different names at most one branch fills. For example, __typename
	      // NGPStat_UnknownStatDefinitionError skips this branch and the archived one and fills
	      // only the unknown-definition property.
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
	      // An unmatched __typename still yields a StatOutcome, with the type name kept and all
	      // three branch properties null.
	      return StatOutcome(_typename,
	          matchedAsOnNGPStat_SubmitStatValueSuccess,
	          matchedAsOnNGPStat_UnknownStatDefinitionError,
	          matchedAsOnNGPStat_ArchivedStatDefinitionError)
	    }

	    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters:
	    com.apollographql.apollo3.api.CustomScalarAdapters, value: StatOutcome) {
	      // Writes into an object the caller has already opened; no beginObject or endObject is
	      // emitted here.
	      writer.name("__typename")
	      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters,
	          value.__typename)

	      // Each non-null branch appends its fields to the same object, so only properties set on
	      // the value reach the JSON, and a value read from JSON writes back the branch that
	      // matched.
	      value.onNGPStat_SubmitStatValueSuccess?.let {
	        OnNGPStat_SubmitStatValueSuccessAdapter.write(writer, customScalarAdapters, it)
	      }
	      value.onNGPStat_UnknownStatDefinitionError?.let {
	        OnNGPStat_UnknownStatDefinitionErrorAdapter.write(writer, customScalarAdapters, it)
	      }
	      value.onNGPStat_ArchivedStatDefinitionError?.let {
	        OnNGPStat_ArchivedStatDefinitionErrorAdapter.write(writer, customScalarAdapters, it)
	      }
	    }
	}
}
