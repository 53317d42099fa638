/*
 * Describes the NgpPublicUsers GraphQL operation so an Apollo client can run it.
 * serializeVariables writes userIds, document() and name() supply the text that is sent, and
 * adapter() parses the reply into the nested Data classes. rootField() gives the same selection
 * tree in compiled form and must agree with document(). Each result entry keeps __typename plus
 * one nullable slot per inline fragment, so callers check which slot is filled rather than
 * casting.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.NgpPublicUsersQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.NgpPublicUsersQuery_ResponseAdapter
import java.io.IOException

// GraphQL query that looks up the public profiles of the given user ids
data class NgpPublicUsersQuery(
    val userIds: List<String>
) : Query<NgpPublicUsersQuery.Data> {
    override fun id() = ""

    /**
     * $userIds is [ID!]!, so neither the list nor any id in it may be null; the three inline
     * fragments on each result map to the three On* classes below.
     */
    override fun document() = "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"

    override fun name() = "NgpPublicUsers"

    override fun adapter(): Adapter<Data> = NgpPublicUsersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = GameTextLocale.NoConnectionError.JSONException()
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.PublicUsersQuery.selections())
        .build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = NgpPublicUsersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun toString() = "NgpPublicUsersQuery(userIds=$userIds)"

    companion object

    data class Data(
        val ngpPublicUsers: List<NgpPublicUser>?
    ) : Query.Data

    /**
     * An entry has one concrete __typename, so at most one of the three slots is filled, and all
     * three stay null for a type outside the three conditions.
     */
    data class NgpPublicUser(
        val __typename: String,
        val onNGPPublicUser: OnNGPPublicUser?,
        val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
        val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?
    )

    data class OnNGPPublicUser(
        val id: String,
        val publicIdentity: PublicIdentity?
    )

    data class PublicIdentity(
        val __typename: String,
        val handle: Handle?
    )

    data class Handle(
        val fullHandle: String?
    )

    /**
     * userId names the requested id that could not be found, which lets a caller pair each error
     * with its input list.
     */
    data class OnNGPPublicUserNotFoundError(
        val __typename: String,
        val userId: String,
        val localizedDescription: LocalizedDescription?
    )

    data class LocalizedDescription(
        val value: String?
    )

    data class OnNGPPublicUserLookupError(
        val __typename: String,
        val userId: String,
        val localizedDescription: LocalizedDescription1?
    )

    /**
     * Same shape as LocalizedDescription but a distinct type, because each inline fragment gets
     * its own class; values of the two cannot be passed for each other without copying.
     */
    data class LocalizedDescription1(
        val value: String?
    )
}
