/*
 * Converts a stat outcome between JSON and an object that holds a type name plus at most one
 * type-specific part. StatusResultAdapter reads __typename, then rewinds and hands the same object
 * to each part adapter whose type check passes, so it needs a reader that can replay the object.
 * Writing reverses this: __typename first, then the fields of whichever part is set, all inside an
 * object the caller opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Adapters that read and write StatusResult and the type-specific parts it carries, one object per
 * part.
 */
class AggregatedStatOutcomeImpl_ResponseAdapter {
  /**
   * Reads __typename first, then fills only the part whose GraphQL type matches it; the other
   * parts stay null.
   */
  public object StatusResultAdapter : Adapter<AggregatedStatOutcome> {
    /**
     * selectName returns 0 for __typename; any other result ends the read loop below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggregatedStatOutcome {
      // Each part starts null and is filled only if its type check passes, so a type name that
      // matches none of them leaves all three null.
      var typename: String? = null
      var statValueSuccess: AggregatedStatOutcome.OnNGPStat_StatValueSuccess? = null
      var unknownStatDefinitionError: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError? = null
      var statValueNotFoundError: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError? = null

      // The loop ends once selectName reports no further listed key, so __typename is the only
      // field read here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a type name no part can be chosen, so a missing __typename fails with
      // IllegalStateException.
      check(typename != null) {
        "__typename was not found"
      }

      // Each type-specific part is read again from the start of the object when the type matches.
      reader.rewind()
      // Each list names one type and typenames differ, so at most one of the three parts is ever
      // non-null.
      if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.variables(),
          typename = typename)) {
        // Example: typename NGPStat_StatValueSuccess passes only this check, so statDefinitionName
        // and aggregatedStatValue are read here and the two error checks below leave their parts
        // null.
        statValueSuccess = StatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      // The previous part adapter consumed the reader; each check must start from the beginning of
      // the object again.
      reader.rewind()
      if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(),
          typename = typename)) {
        unknownStatDefinitionError = UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // Resets the reader again, whether or not the previous check read anything, so the not-found
      // check also starts at the first field.
      reader.rewind()
      if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(customScalarAdapters.variables(),
          typename = typename)) {
        statValueNotFoundError = StatValueNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // A type name outside the three checked types still succeeds: the result carries that name
      // with every part null, and toJson then writes only __typename.
      return AggregatedStatOutcome(
          __typename = typename,
          onNGPStat_StatValueSuccess = statValueSuccess,
          onNGPStat_UnknownStatDefinitionError = unknownStatDefinitionError,
          onNGPStat_StatValueNotFoundError = statValueNotFoundError
      )
    }

    /**
     * No beginObject or endObject here: the caller opens the object, and the matching part's
     * fields are written inline beside __typename.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedStatOutcome
    ): Unit {
      // __typename is always written, even when no part is set, because fromJson fails without it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null part writes nothing; a value built by fromJson has at most one part set, so at most
      // one adapter adds fields.
      value.onNGPStat_StatValueSuccess?.let { StatValueSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPStat_UnknownStatDefinitionError?.let { UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPStat_StatValueNotFoundError?.let { StatValueNotFoundErrorAdapter.toJson(writer, customScalarAdapters, it)
          }
    }
  }

  /**
   * The success part carries a definition name and an untyped aggregated value, and no __typename
   * of its own.
   */
  public object StatValueSuccessAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueSuccess> {
    /**
     * Indexes 0 and 1 here select the branches in fromJson, so this order and those branches must
     * change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "statDefinitionName",
        "aggregatedStatValue"
    )

    /**
     * Both fields are required: a missing statDefinitionName or aggregatedStatValue throws
     * NullPointerException at construction.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggregatedStatOutcome.OnNGPStat_StatValueSuccess {
      var statDefinitionName: String? = null
      var aggregatedStatValue: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter accepts any JSON value, such as a number, string, list or map, so the stat
          // value is kept untyped.
          1 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggregatedStatOutcome.OnNGPStat_StatValueSuccess(
          statDefinitionName = statDefinitionName!!,
          aggregatedStatValue = aggregatedStatValue!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedStatOutcome.OnNGPStat_StatValueSuccess
    ): Unit {
      // Both fields are always written in list order, and AnyAdapter writes the stored value back
      // in the JSON shape it was read in.
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("aggregatedStatValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)

    }
  }

  /**
   * The unknown-definition part has __typename as its only field.
   */
  public object UnknownStatDefinitionErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Only __typename is read; this part has no other fields of its own.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Through StatusResultAdapter this !! cannot fail, because that adapter has already checked
      // __typename; used on its own, an object without __typename throws NullPointerException.
      return AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError(
          __typename = typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Same shape as the unknown-definition adapter: only __typename is read and written.
   */
  public object StatValueNotFoundErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError(
          __typename = typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
