/*
 * Describes the RefreshAccount query, which fetches the account with its profiles through the
 * accountFields and profileFields fragments. serializeVariables writes avatarDimension, the one
 * variable; document(), name() and id() describe the operation; and adapter() parses the reply
 * into Data, whose Account pairs __typename with the parsed AccountFields. Unlike the data-class
 * operations, equals, hashCode and toString are written out by hand, both on the query and on
 * Account.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.RefreshAccountQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.RefreshAccountQuery_VariablesAdapter
import java.io.IOException

/**
 * Equality and hashing depend only on avatarDimension, so two queries with the same dimension
 * count as the same operation.
 */
class RefreshAccountQuery(val avatarDimension: ProfileAvatarDimension) : Query<RefreshAccountQuery.Data> {
    /**
     * account is nullable, so callers must handle a Data with no account.
     */
    data class Data(val account: Account?) : Query.Data

    /**
     * A plain class rather than a data class, so it has no copy or componentN functions; equality
     * comes only from the overrides below.
     */
    class Account(val __typename: String,
            val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields) {
        /**
         * Compares __typename as well as the fragment data, so accounts of different concrete
         * types never count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Account) return false
            if (this.__typename != other.__typename) return false
            if (this.accountFields != other.accountFields) return false
            return true
        }

        /**
         * Folds fields with multiplier 31 in the same order that equals compares them, so equal
         * accounts always hash alike.
         */
        override fun hashCode(): Int {
            // Example: if __typename hashes to 1 and accountFields to 2, the result is (0 * 31 +
            // 1) * 31 + 2 = 33; Int overflow wraps silently instead of throwing.
            var __hash = 0
            __hash = __hash * 31 + __typename.hashCode()
            __hash = __hash * 31 + accountFields.hashCode()
            return __hash
        }

        override fun toString(): String =
                "Account(__typename=${__typename}, accountFields=${accountFields})"
    }

    /**
     * $avatarDimension is declared non-null and used only inside profileFields. accountFields
     * spreads profileFields, so both fragments must travel with the query text.
     */
    override fun document(): String =
            "query RefreshAccount(${"$"}avatarDimension: ProfileAvatarDimension!) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: ${"$"}avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

    /**
     * Must match the name written after "query" in document().
     */
    override fun name(): String = "RefreshAccount"

    /**
     * This fixed 64-hex-character id identifies the operation. Keep it in step with document(), or
     * the two will describe different queries.
     */
    override fun id(): String =
            "ccc78330bc76ec929d0983e96a0297a8c91502c118ba33bd2ed71474bd1a1f99"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes avatarDimension as the $avatarDimension variable; the writer may throw
        // IOException.
        RefreshAccountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Parses the reply JSON into Data through the response adapter.
     */
    override fun adapter(): Adapter<Data> = RefreshAccountQuery_ResponseAdapter.State.JSONException.obj()

    /**
     * Compiled selections for the account root field; they must stay in step with document().
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = GameTextLocale.JSONException()
        )
            .selections(com.netflix.nfgsdk.internal.graphql.data.a.RefreshAccountQuerySelections.account)
            .build()

    /**
     * The is check also rejects null, and because Kotlin classes are final by default it admits
     * only RefreshAccountQuery itself; after that avatarDimension alone decides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is RefreshAccountQuery) return false
        if (this.avatarDimension != other.avatarDimension) return false
        return true
    }

    /**
     * With one field this is 0 * 31 + avatarDimension.hashCode(), which is just the dimension's
     * own hash.
     */
    override fun hashCode(): Int {
        var __hash = 0
        __hash = __hash * 31 + avatarDimension.hashCode()
        return __hash
    }

    /**
     * Prints only avatarDimension, the query's one property.
     */
    override fun toString(): String =
            "RefreshAccountQuery(avatarDimension=${avatarDimension})"

    companion object
}
