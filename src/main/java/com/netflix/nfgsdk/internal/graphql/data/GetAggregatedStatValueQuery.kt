/*
 * Describes one GraphQL query to Apollo: its text, name and id, how its single variable is
 * written, and how the response is read into Data. Apollo calls serializeVariables while building
 * the request and calls adapter to read the reply, whose nullable outcome wraps the
 * aggregatedStatOutcome fragment. Equality rests on the stat name alone, so two queries for the
 * same stat are interchangeable as map keys.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import java.io.IOException

/**
 * Query for the aggregated value of a stat definition.
 */
class GetAggregatedStatValueQuery(val aggregatedStatName: String) : Query<GetAggregatedStatValueQuery.Data> {
    /**
     * An IOException from the writer propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing is delegated. The delegate must write aggregatedStatName under the variable name
        // that document() declares as ID!.
        com.netflix.nfgsdk.internal.graphql.data.e.Request.ResourceLocationType.NoConnectionError(writer, customScalarAdapters, this)
    }

    /**
     * The adapter and the rootField selections must match the fields the document requests.
     */
    override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e.values.NoConnectionError.NetworkError_3.obj()

    /**
     * A new CompiledField is built on every call; nothing is cached.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data", type = GameTextLocale.NoConnectionError.JSONException())
            .selections(com.netflix.nfgsdk.internal.graphql.data.a.AggregatedStat.selections)
            .build()
    }

    /**
     * Only the success case carries statDefinitionName and aggregatedStatValue; the two error
     * cases return just __typename.
     */
    override fun document(): String = "query GetAggregatedStatValue(\$aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"

    /**
     * Must equal the operation name inside document(), since both identify the same operation.
     */
    override fun name(): String = "GetAggregatedStatValue"

    /**
     * Apollo uses this hash as the operation id, so it must be regenerated whenever the document
     * text changes.
     */
    override fun id(): String = "47275d567405d2209289f74be27a09cada8a97a6178b340ea03281f05c1736a9"

    /**
     * Equality depends only on aggregatedStatName, matching hashCode; change both together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAggregatedStatValueQuery) return false
        // Example: two separately built queries for "wins" are equal, and both hash to
        // "wins".hashCode().
        if (aggregatedStatName != other.aggregatedStatName) return false
        return true
    }

    override fun hashCode(): Int {
        return aggregatedStatName.hashCode()
    }

    /**
     * Reports the class name and the variable.
     */
    override fun toString(): String =
        "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"

    /**
     * @property ngpStat_aggregatedStatValue
     */
    class Data(val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?) : Query.Data {
        /**
         * ngpStat_aggregatedStatValue can be null, and two null values compare equal.
         */
        override fun equals(other: Any?): Boolean {
            // The reference check comes first, so fields are not compared when both sides are the
            // same object.
            if (this === other) return true
            if (other !is Data) return false
            if (ngpStat_aggregatedStatValue != other.ngpStat_aggregatedStatValue) return false

            return true
        }

        override fun hashCode(): Int {
            // A null outcome hashes to 0, consistent with equals.
            return ngpStat_aggregatedStatValue?.hashCode() ?: 0
        }

        /**
         * Prints the outcome through its own toString.
         */
        override fun toString(): String = "Data(ngpStat_aggregatedStatValue=$ngpStat_aggregatedStatValue)"
    }

    /**
     * @property __typename
     * @property aggregatedStatOutcome
     */
    class NgpStat_aggregatedStatValue(
        val __typename: String,
        val aggregatedStatOutcome: AggregatedStatOutcome
    ) {
        /**
         * Equal only when both the type name and the outcome fragment are equal. The fragment's
         * own equals decides the second test.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpStat_aggregatedStatValue) return false
            if (__typename != other.__typename) return false
            if (aggregatedStatOutcome != other.aggregatedStatOutcome) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: a __typename hashing to 5 and an outcome hashing to 7 give 5 * 31 + 7 =
            // 162.
            var result = __typename.hashCode()
            // Combines the two field hashes with the usual multiplier 31, in step with equals.
            result = 31 * result + aggregatedStatOutcome.hashCode()
            return result
        }

        override fun toString(): String =
            "NgpStat_aggregatedStatValue(__typename=$__typename, aggregatedStatOutcome=$aggregatedStatOutcome)"
    }
}
