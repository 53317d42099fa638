/*
 * Describes a GraphQL mutation that switches to a target profile, optionally with an access pin,
 * for Apollo Kotlin to run. Apollo reads id, document and name to identify the operation. It calls
 * serializeVariables to write profileGuid and profileAccessPin, and uses adapter to parse the
 * reply into the nested Data classes. The reply is a union: NgpProfileSwitch carries the concrete
 * __typename plus one nullable branch per inline fragment, so callers must check which branch is
 * present. Every class compares and hashes by the value of all its fields, so two instances built
 * from equal values are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.ContextType
import com.netflix.nfgsdk.internal.graphql.data.e.ProfileSwitchMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.ProfileSwitchMutation_VariablesAdapter
import java.io.IOException

class ProfileSwitchMutation(
    val profileGuid: String,
    val profileAccessPin: String?,
) : Mutation<ProfileSwitchMutation.Data> {
    /**
     * Returns the fixed identifier from the companion, which Apollo can send instead of the full
     * text when persisted queries are in use, so it stays paired with OPERATION_DOCUMENT.
     */
    override fun id(): String = OPERATION_ID

    /**
     * Returns the text whose $profileGuid and $profileAccessPin declarations the serialized
     * variables must fill.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    // Variables are written by the generated variables adapter.
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this instance so the adapter can read both constructor values; any IOException
        // from the writer propagates to the caller, as the @Throws declares.
        ProfileSwitchMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads a JSON object, which is the shape of the
     * reply's data member.
     */
    override fun adapter(): Adapter<Data> = ProfileSwitchMutation_ResponseAdapter.Data.obj()

    /**
     * Builds the root field named data with this mutation's generated selections, which Apollo's
     * normalized cache uses to walk the reply.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError(),
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.ProfileSwitchSelections.profileSwitchSelections())
        .build()

    /**
     * Value equality over both variables, so two mutations built with the same guid and pin are
     * equal even as separate instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileSwitchMutation) return false

        if (profileGuid != other.profileGuid) return false
        if (profileAccessPin != other.profileAccessPin) return false

        return true
    }

    /**
     * Combines the fields with the multiplier 31, a null pin counting as 0; for profileGuid "a"
     * (hash 97) and no pin the result is 31 * 97 + 0 = 3007.
     */
    override fun hashCode(): Int {
        var result = profileGuid.hashCode()
        result = 31 * result + (profileAccessPin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileSwitchMutation(profileGuid=$profileGuid, profileAccessPin=$profileAccessPin)"
    }

    /**
     * Holds the single top-level field of the reply; it is nullable, so callers must handle its
     * absence before looking at either branch.
     */
    class Data(
        val ngpProfileSwitch: NgpProfileSwitch?,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpProfileSwitch != other.ngpProfileSwitch) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable receiver returns 0 for null, so a Data with no
            // switch result hashes to 0.
            return ngpProfileSwitch.hashCode()
        }

        override fun toString(): String {
            return "Data(ngpProfileSwitch=$ngpProfileSwitch)"
        }
    }

    /**
     * __typename names the concrete result type, and the two branches hold the fields of the
     * matching inline fragments in OPERATION_DOCUMENT; both are nullable, so read __typename or
     * test each for null.
     */
    class NgpProfileSwitch(
        val __typename: String,
        val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
        val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpProfileSwitch) return false

            if (__typename != other.__typename) return false
            if (onNGPProfileSwitchSuccess != other.onNGPProfileSwitchSuccess) return false
            if (onNGPProfileSwitchFailure != other.onNGPProfileSwitchFailure) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPProfileSwitchSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPProfileSwitchFailure?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NgpProfileSwitch(__typename=$__typename, onNGPProfileSwitchSuccess=$onNGPProfileSwitchSuccess, onNGPProfileSwitchFailure=$onNGPProfileSwitchFailure)"
        }
    }

    /**
     * Fields requested only on NGPProfileSwitchSuccess; accessToken and ngpProfile are non-null
     * here while ngpAuthenticatedUser may be absent.
     */
    class OnNGPProfileSwitchSuccess(
        val accessToken: AccessToken,
        val ngpProfile: NgpProfile,
        val ngpAuthenticatedUser: NgpAuthenticatedUser?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProfileSwitchSuccess) return false

            if (accessToken != other.accessToken) return false
            if (ngpProfile != other.ngpProfile) return false
            if (ngpAuthenticatedUser != other.ngpAuthenticatedUser) return false

            return true
        }

        override fun hashCode(): Int {
            var result = accessToken.hashCode()
            result = 31 * result + ngpProfile.hashCode()
            result = 31 * result + (ngpAuthenticatedUser?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPProfileSwitchSuccess(accessToken=$accessToken, ngpProfile=$ngpProfile, ngpAuthenticatedUser=$ngpAuthenticatedUser)"
        }
    }

    class AccessToken(
        val token: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccessToken) return false

            if (token != other.token) return false

            return true
        }

        override fun hashCode(): Int {
            return token.hashCode()
        }

        override fun toString(): String {
            return "AccessToken(token=$token)"
        }
    }

    class NgpProfile(
        val id: String,
        val loggingId: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpProfile) return false

            if (id != other.id) return false
            if (loggingId != other.loggingId) return false

            return true
        }

        /**
         * For id "a" (97) and loggingId "b" (98) this yields 31 * 97 + 98 = 3105.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + loggingId.hashCode()
            return result
        }

        override fun toString(): String {
            return "NgpProfile(id=$id, loggingId=$loggingId)"
        }
    }

    class NgpAuthenticatedUser(
        val id: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpAuthenticatedUser) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "NgpAuthenticatedUser(id=$id)"
        }
    }

    /**
     * Fields of the NGPProfileSwitchFailure branch; reason is always present while localizedString
     * may be null.
     */
    class OnNGPProfileSwitchFailure(
        val reason: ContextType,
        val localizedString: LocalizedString?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProfileSwitchFailure) return false

            if (reason != other.reason) return false
            if (localizedString != other.localizedString) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reason.hashCode()
            result = 31 * result + (localizedString?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPProfileSwitchFailure(reason=$reason, localizedString=$localizedString)"
        }
    }

    /**
     * value is itself nullable, so a present LocalizedString can still carry no text.
     */
    class LocalizedString(
        val value: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalizedString) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            // A null value hashes to 0 through Kotlin's nullable hashCode.
            return value.hashCode()
        }

        override fun toString(): String {
            return "LocalizedString(value=$value)"
        }
    }

    companion object {
        /**
         * Fixed identifier returned by id(); it is not derived at runtime and goes together with
         * OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String = "fac45e10832420a4c2b1d9447d70847ef577efd4e33d6953b32ee0f76898247f"

        /**
         * ${'$'} writes a literal dollar sign, since a bare $ would start a Kotlin string
         * template; the text declares profileGuid as a non-null ID and profileAccessPin as an
         * optional String, matching the constructor's nullability.
         */
        val OPERATION_DOCUMENT: String =
            "mutation ProfileSwitch(${'$'}profileGuid: ID!, ${'$'}profileAccessPin: String) { ngpProfileSwitch(targetProfileGuid: ${'$'}profileGuid, profileAccessPin: ${'$'}profileAccessPin) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"

        /**
         * Matches the operation name in the document and is what name() returns.
         */
        const val OPERATION_NAME: String = "ProfileSwitch"
    }
}
