/*
 * Describes a profile as compiled selections: required guid and userId; a nullable name, flags and
 * language; an avatar URL requested for a dimension the caller supplies; the public handle; and
 * the configuration that governs handles. The configuration branches at two levels,
 * UPIConfiguration versus FeatureUnavailable on the outside and UPIHandleConfiguration versus
 * FeatureConfigurationUnavailable inside. At each level __typename decides which branch applies.
 * The init block assigns the ten lists strictly from the leaves to the root, because each builder
 * receives lists already assigned above it. profile() returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.LoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.b.getTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa

// Compiled selection sets for a profile, its avatar and public identity configuration
object ProfileFields {

    /**
     * profile() returns this root list; the other nine lists are reachable only through it.
     */
    private val profileSelections: List<CompiledSelection>
    private val configurationSelections: List<CompiledSelection>
    /**
     * errorReasonSelections and reasonSelections hold the same single nullable reason field but
     * are separate lists. One serves FeatureUnavailable and the other
     * FeatureConfigurationUnavailable.
     */
    private val errorReasonSelections: List<CompiledSelection>
    private val handleConfigurationSelections: List<CompiledSelection>
    private val handleConfigTypeSelections: List<CompiledSelection>
    private val reasonSelections: List<CompiledSelection>
    private val handleConfigSelections: List<CompiledSelection>
    private val handleSelections: List<CompiledSelection>
    private val fullHandleSelections: List<CompiledSelection>
    private val urlSelections: List<CompiledSelection>
    
    init {
        // The leaf lists come first. urlSelections is nested under avatar, and
        // fullHandleSelections under handle.
        urlSelections = listOf(CompiledField.Builder(
                    name = "url",
                    type = canSendEvent.JSONException.AuthFailureError()
                )
                        .build()
            )

        fullHandleSelections = listOf(CompiledField.Builder(
                    name = "fullHandle",
                    type = canSendEvent.JSONException.AuthFailureError()
                )
                        .build()
            )

        handleSelections = listOf(CompiledField.Builder(
                    name = "handle",
                    type = SimpleOperation.NoConnectionError.NoConnectionError()
                )
                        .selections(fullHandleSelections)
                        .build()
            )

        // The length limits and the pattern are nullable, so a configuration may leave them out.
        // isHandleRequired is the only field here declared non-null.
        handleConfigSelections = listOf(CompiledField.Builder(
                    name = "handleMinLength",
                    type = reinitForVppa.NoConnectionError.NoConnectionError()
                )
                        .build(),
            CompiledField.Builder(
                    name = "handleMaxLength",
                    type = reinitForVppa.NoConnectionError.NoConnectionError()
                )
                        .build(),
            CompiledField.Builder(
                    name = "handlePattern",
                    type = canSendEvent.JSONException.AuthFailureError()
                )
                        .build(),
            CompiledField.Builder(
                    name = "isHandleRequired",
                    type = eventAdded.NetworkError.AuthFailureError().notNull()
                )
                        .build()
            )

        reasonSelections = listOf(CompiledField.Builder(
                    name = "reason",
                    type = canSendEvent.JSONException.AuthFailureError()
                )
                        .build()
            )

        // A handleConfiguration object yields either the length and pattern fields or a reason,
        // depending on which of the two type conditions its __typename matches. For a type
        // matching neither condition, only __typename is read.
        handleConfigTypeSelections = listOf(CompiledField.Builder(
                    name = "__typename",
                    type = canSendEvent.JSONException.AuthFailureError().notNull()
                )
                        .build(),
            CompiledFragment.Builder(
                        typeCondition = "UPIHandleConfiguration",
                        possibleTypes = listOf("UPIHandleConfiguration")
                )
                        .selections(handleConfigSelections)
                        .build(),
            CompiledFragment.Builder(
                        typeCondition = "FeatureConfigurationUnavailable",
                        possibleTypes = listOf("FeatureConfigurationUnavailable")
                )
                        .selections(reasonSelections)
                        .build()
            )

        // handleConfiguration itself is nullable, so the whole branch built above may be absent
        // from a response.
        handleConfigurationSelections = listOf(CompiledField.Builder(
                    name = "handleConfiguration",
                    type = getTimeInMs.AuthFailureError.NoConnectionError()
                )
                        .selections(handleConfigTypeSelections)
                        .build()
            )

        errorReasonSelections = listOf(CompiledField.Builder(
                    name = "reason",
                    type = canSendEvent.JSONException.AuthFailureError()
                )
                        .build()
            )

        // This is the outer branch: a UPIConfiguration response continues into
        // handleConfiguration, while a FeatureUnavailable response carries only a reason.
        configurationSelections = listOf(CompiledField.Builder(
                    name = "__typename",
                    type = canSendEvent.JSONException.AuthFailureError().notNull()
                )
                        .build(),
            CompiledFragment.Builder(
                        typeCondition = "UPIConfiguration",
                        possibleTypes = listOf("UPIConfiguration")
                )
                        .selections(handleConfigurationSelections)
                        .build(),
            CompiledFragment.Builder(
                        typeCondition = "FeatureUnavailable",
                        possibleTypes = listOf("FeatureUnavailable")
                )
                        .selections(errorReasonSelections)
                        .build()
            )

        // guid and userId are the only non-null fields at this level; every other profile field
        // may be null. The avatar field binds its dimension argument to the variable
        // avatarDimension. Any operation that uses these selections must declare and supply that
        // variable, and renaming it breaks the link.
        profileSelections = listOf(CompiledField.Builder(
                    name = "guid",
                    type = Logger.ParseError.AuthFailureError().notNull()
                )
                        .build(),
            CompiledField.Builder(
                    name = "userId",
                    type = Logger.ParseError.AuthFailureError().notNull()
                )
                        .build(),
            CompiledField.Builder(
                    name = "name",
                    type = canSendEvent.JSONException.AuthFailureError()
                )
                        .build(),
            CompiledField.Builder(
                    name = "isAccountOwner",
                    type = eventAdded.NetworkError.AuthFailureError()
                )
                        .build(),
            CompiledField.Builder(
                    name = "isKids",
                    type = eventAdded.NetworkError.AuthFailureError()
                )
                        .build(),
            CompiledField.Builder(
                    name = "isPinLocked",
                    type = eventAdded.NetworkError.AuthFailureError()
                )
                        .build(),
            CompiledField.Builder(
                    name = "primaryLanguage",
                    type = canSendEvent.JSONException.AuthFailureError()
                )
                        .build(),
            CompiledField.Builder(
                    name = "avatar",
                    type = ExtLogger.JSONException.ParseError()
                )
                        .arguments(listOf(CompiledArgument(
                            name = "dimension",
                            value = CompiledVariable(name = "avatarDimension")
                        )))
                        .selections(urlSelections)
                        .build(),
            CompiledField.Builder(
                    name = "publicIdentity",
                    type = GameAppVersion.ParseError.ParseError()
                )
                        .selections(handleSelections)
                        .build(),
            CompiledField.Builder(
                    name = "publicIdentityConfiguration",
                    type = LoggingEnvelope.AuthFailureError.NoConnectionError()
                )
                        .selections(configurationSelections)
                        .build()
            )
    }

    /**
     * Returns the prebuilt root list. The first call initializes the object and runs its init
     * block once.
     */
    @JvmStatic
    fun profile(): List<CompiledSelection> {
        return profileSelections
    }
}
