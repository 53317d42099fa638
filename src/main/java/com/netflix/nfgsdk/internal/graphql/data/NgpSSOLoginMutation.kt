/*
 * Describes the NgpSSOLogin mutation, which sends an SSO token and gets back either account data
 * or a failure cause. serializeVariables hands the three properties to the variables adapter, the
 * companion constants supply name, id and text, and adapter() parses the reply into Data. Only
 * ssoToken is passed to ngpSSOLogin itself; avatarDimension is read inside the profileFields
 * fragment, and locale only picks the language of the failure text. rootField() repeats the
 * selection tree in compiled form for the Apollo runtime.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.e.NgpSSOLoginMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.NgpSSOLoginMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/**
 * Sends the NgpSSOLogin mutation. Each property feeds one variable of the document, and the
 * non-null types match the "!" markers there.
 */
data class NgpSSOLoginMutation(
    val ssoToken: String,
    val avatarDimension: ProfileAvatarDimension,
    val locale: String?,
) : Mutation<NgpSSOLoginMutation.Data> {
    override fun document(): String =
        document

    override fun name(): String = OPERATION_NAME

    override fun id(): String {
        return OPERATION_ID
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes ssoToken, avatarDimension and locale as the document's variables; locale may be
        // null because $locale has no "!".
        NgpSSOLoginMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = NgpSSOLoginMutation_ResponseAdapter.Data.obj()

    /**
     * Compiled form of the selections in document; changing one without the other makes them
     * disagree.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", getSession.ParseError.NoConnectionError())
            .selections(com.netflix.nfgsdk.internal.graphql.data.a.NgpSSOLoginMutationSelections.ngpSSOLogin)
            .build()

    override fun toString(): String =
        "NgpSSOLoginMutation(ssoToken=$ssoToken, avatarDimension=$avatarDimension, locale=$locale)"

    /**
     * ngpSSOLogin is nullable, so a reply may carry neither a success nor a failure branch.
     */
    data class Data(
        val ngpSSOLogin: NgpSSOLogin?,
    ) : Mutation.Data

    /**
     * __typename decides which branch is filled. At most one of the two is non-null, and both stay
     * null when the type is neither NGPSSOLoginSuccess nor NGPSSOLoginFailure.
     */
    data class NgpSSOLogin(
        val __typename: String,
        val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
        val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?,
    )

    data class OnNGPSSOLoginSuccess(
        val account: Account,
    )

    /**
     * __typename sits beside the fragment data because the document selects it next to
     * ...accountFields.
     */
    data class Account(
        val __typename: String,
        val accountFields: AccountFields,
    )

    /**
     * cause is always present, while localizedString and its value may be null; the value is
     * requested in the language passed as $locale.
     */
    data class OnNGPSSOLoginFailure(
        val cause: NGPSSOLoginFailureCause,
        val localizedString: LocalizedString?,
    )

    data class LocalizedString(
        val value: String?,
    )

    companion object {
        /**
         * Must equal the operation name written after "mutation" in document.
         */
        const val OPERATION_NAME: String = "NgpSSOLogin"

        /**
         * Kept in step with document, because the operation may be matched by this id instead of
         * its text. Editing one without the other breaks that match.
         */
        const val OPERATION_ID: String = "90a144bdc327290bb3f33a1a955f0ee89071985642240f1822a0a11d0a655a86"

        // Operation text including the fragments it uses, on a single line
        const val document: String =
            "mutation NgpSSOLogin(\$ssoToken: String!, \$avatarDimension: ProfileAvatarDimension!, \$locale: String) { ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"
    }
}
