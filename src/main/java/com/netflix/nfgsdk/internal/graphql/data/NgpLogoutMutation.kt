/*
 * Describes a logout mutation that takes no variables and returns either a success with a message
 * or a failure with a reason. Apollo sends the text from document() under name(), skips variable
 * writing, and decodes the response through the adapter from adapter() into Data. rootField()
 * supplies the selection tree that matches that document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// GraphQL mutation that logs the current user out (NgpLogout)
class NgpLogoutMutation() : Mutation<NgpLogoutMutation.Data> {
    override fun id() = ""

    override fun document() = "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"

    override fun name() = "NgpLogout"

    override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e.NgpLogoutMutation_ResponseAdapter.JSONException.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError()
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.NgpLogoutSelections.ngpLogoutSelections())
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // No variables needed for logout
    }

    companion object

    data class Data(
        val ngpLogout: NgpLogout?
    ) : Mutation.Data

    /**
     * __typename decides which of the two on* fields holds data, and the other field stays null.
     * ngpLogout itself may be null in Data.
     */
    data class NgpLogout(
        val __typename: String,
        val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
        val onNGPLogoutFailure: OnNGPLogoutFailure?
    )

    /**
     * The document asks for __typename again inside each fragment, so each branch keeps its own
     * copy. message and reason are non-null in their branches.
     */
    data class OnNGPLogoutSuccess(
        val __typename: String,
        val message: String
    )

    data class OnNGPLogoutFailure(
        val __typename: String,
        val reason: String
    )
}
