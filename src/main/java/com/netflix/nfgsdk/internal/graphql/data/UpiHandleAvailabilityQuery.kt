/*
 * Describes a GraphQL query that checks whether a UPI handle is available, for Apollo Kotlin to
 * run. Apollo reads id, document and name to identify the operation, writes handle through the
 * variables adapter, and parses the reply with the response adapter into Data. The reply is a
 * union: UpiHandleAvailability carries __typename and one nullable branch per inline fragment.
 * That branch is either a localized description when the handle is available or an alert when it
 * is not. Branch contents reuse the shared fragment classes LocalizedStringFields and AlertFields,
 * and every class compares by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.UpiHandleAvailabilityQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.UpiHandleAvailabilityQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.UpiHandleAvailabilityQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields
import java.io.IOException

class UpiHandleAvailabilityQuery(
    val handle: String,
) : Query<UpiHandleAvailabilityQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    // Variables are written by the generated variables adapter.
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this instance so the adapter can write handle as the non-null $handle variable;
        // writer failures surface as IOException.
        UpiHandleAvailabilityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads the JSON object under data.
     */
    override fun adapter(): Adapter<Data> = UpiHandleAvailabilityQuery_ResponseAdapter.Data.obj()

    /**
     * Root field named data with this query's generated selections, used by Apollo's normalized
     * cache to walk the reply.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        GameTextLocale.NoConnectionError.JSONException(),
    )
        .selections(UpiHandleAvailabilityQuerySelections.JSONException())
        .build()

    /**
     * Two queries are equal exactly when their handles match, and hashCode uses only handle, so
     * equal queries hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpiHandleAvailabilityQuery) return false

        if (handle != other.handle) return false

        return true
    }

    override fun hashCode(): Int {
        return handle.hashCode()
    }

    override fun toString(): String {
        return "UpiHandleAvailabilityQuery(handle=$handle)"
    }

    class Data(
        val upiHandleAvailability: UpiHandleAvailability?,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (upiHandleAvailability != other.upiHandleAvailability) return false

            return true
        }

        override fun hashCode(): Int {
            // A null upiHandleAvailability hashes to 0 through Kotlin's nullable hashCode.
            return upiHandleAvailability.hashCode()
        }

        override fun toString(): String {
            return "Data(upiHandleAvailability=$upiHandleAvailability)"
        }
    }

    /**
     * __typename names the concrete result; onUPIHandleAvailable and onUPIHandleUnavailableError
     * mirror the two inline fragments in the document and are both nullable, so check __typename
     * or test each for null.
     */
    class UpiHandleAvailability(
        val __typename: String,
        val onUPIHandleAvailable: OnUPIHandleAvailable?,
        val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpiHandleAvailability) return false

            if (__typename != other.__typename) return false
            if (onUPIHandleAvailable != other.onUPIHandleAvailable) return false
            if (onUPIHandleUnavailableError != other.onUPIHandleUnavailableError) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onUPIHandleAvailable?.hashCode() ?: 0)
            result = 31 * result + (onUPIHandleUnavailableError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UpiHandleAvailability(__typename=$__typename, onUPIHandleAvailable=$onUPIHandleAvailable, onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"
        }
    }

    /**
     * Branch for UPIHandleAvailable; its only field is optional, and a missing description hashes
     * to 0.
     */
    class OnUPIHandleAvailable(
        val localizedDescription: LocalizedDescription?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnUPIHandleAvailable) return false

            if (localizedDescription != other.localizedDescription) return false

            return true
        }

        override fun hashCode(): Int {
            return localizedDescription.hashCode()
        }

        override fun toString(): String {
            return "OnUPIHandleAvailable(localizedDescription=$localizedDescription)"
        }
    }

    /**
     * Wraps the localizedStringFields fragment; __typename sits beside it because the document
     * selects __typename before every fragment spread.
     */
    class LocalizedDescription(
        val __typename: String,
        val localizedStringFields: LocalizedStringFields,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalizedDescription) return false

            if (__typename != other.__typename) return false
            if (localizedStringFields != other.localizedStringFields) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + localizedStringFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "LocalizedDescription(__typename=$__typename, localizedStringFields=$localizedStringFields)"
        }
    }

    /**
     * Branch for UPIHandleUnavailableError; alert may be null, and hashCode then returns 0.
     */
    class OnUPIHandleUnavailableError(
        val alert: Alert?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnUPIHandleUnavailableError) return false

            if (alert != other.alert) return false

            return true
        }

        override fun hashCode(): Int {
            return alert.hashCode()
        }

        override fun toString(): String {
            return "OnUPIHandleUnavailableError(alert=$alert)"
        }
    }

    /**
     * Wraps the alertFields fragment, which in the document selects title, message, errorCode and
     * the labels of dismissAction and secondaryAction.
     */
    class Alert(
        val __typename: String,
        val alertFields: AlertFields,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Alert) return false

            if (__typename != other.__typename) return false
            if (alertFields != other.alertFields) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + alertFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "Alert(__typename=$__typename, alertFields=$alertFields)"
        }
    }

    companion object {
        /**
         * Fixed identifier returned by id(), kept paired with OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String = "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"

        /**
         * Query text followed by both fragment definitions, which GraphQL requires whenever a
         * document spreads them; alertFields itself spreads localizedStringFields, and ${'$'}
         * yields a literal dollar sign.
         */
        val OPERATION_DOCUMENT: String =
            "query upiHandleAvailability(${'$'}handle: String!) { upiHandleAvailability(handle: ${'$'}handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

        /**
         * Lower-case to match the operation name in the document exactly, since name() returns it.
         */
        const val OPERATION_NAME: String = "upiHandleAvailability"
    }
}
