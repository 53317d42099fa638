/*
 * Assembles the compiled selection set for the ngpProfileSwitch field and returns it from
 * profileSwitchSelections. The success and failure selections are nested under fragments keyed by
 * concrete type. Each list's initializer reads lists declared above it, so the declaration order
 * must stay leaf-first.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AccessTokenType
import com.netflix.nfgsdk.internal.graphql.data.b.AuthenticatedUserType
import com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProfileType
import com.netflix.nfgsdk.internal.graphql.data.b.ObjectType
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileSwitchType
import com.netflix.nfgsdk.internal.graphql.data.b.ReasonType
import com.netflix.nfgsdk.internal.graphql.data.b.StringType

object ProfileSwitchSelections {
    private val tokenFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("token", StringType.type().notNull()).build()
    )

    private val profileFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("", ObjectType.type().notNull()).build(),
        CompiledField.Builder("loggingId", StringType.type().notNull()).build()
    )

    private val authUserFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("", ObjectType.type().notNull()).build()
    )

    /**
     * accessToken and ngpProfile are non-null within a success, while ngpAuthenticatedUser may be
     * absent.
     */
    private val successFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("accessToken", AccessTokenType.type().notNull())
            .selections(tokenFields)
            .build(),
        CompiledField.Builder("ngpProfile", NgpProfileType.type().notNull())
            .selections(profileFields)
            .build(),
        CompiledField.Builder("ngpAuthenticatedUser", AuthenticatedUserType.type())
            .selections(authUserFields)
            .build()
    )

    private val localizedStringFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", StringType.type()).build()
    )

    /**
     * A failure always carries a non-null reason, while localizedString and its value are both
     * nullable.
     */
    private val failureFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("reason", ReasonType.type().notNull()).build(),
        CompiledField.Builder("localizedString", LocalizedString.type())
            .selections(localizedStringFields)
            .build()
    )

    /**
     * __typename is selected beside the fragments so the response parser can tell which fragment's
     * fields are present.
     */
    private val profileSwitchResultFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type().notNull()).build(),
        CompiledFragment.Builder("NGPProfileSwitchSuccess", listOf("NGPProfileSwitchSuccess"))
            .selections(successFields)
            .build(),
        CompiledFragment.Builder("NGPProfileSwitchFailure", listOf("NGPProfileSwitchFailure"))
            .selections(failureFields)
            .build()
    )

    /**
     * The operation variable profileGuid feeds the argument named targetProfileGuid, so the
     * variable name and the argument name differ. Both arguments come from operation variables
     * rather than literals, and the field itself is nullable.
     */
    private val profileSwitchFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpProfileSwitch", ProfileSwitchType.type())
            .arguments(
                listOf(
                    CompiledArgument("profileAccessPin", CompiledVariable("profileAccessPin")),
                    CompiledArgument("targetProfileGuid", CompiledVariable("profileGuid"))
                )
            )
            .selections(profileSwitchResultFields)
            .build()
    )

    fun profileSwitchSelections(): List<CompiledSelection> = profileSwitchFields
}
