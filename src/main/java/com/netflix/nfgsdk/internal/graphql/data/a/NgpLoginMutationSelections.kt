/*
 * Describes, as Apollo compiled selections, the fields read from an ngpLogin response. The tree is
 * built leaf-first, because object properties initialize in declaration order. ngpLoginSelections
 * passes the credentials and recaptchaResult variables and selects loginResultSelections, which
 * branches on __typename. LoginSuccess leads to a non-null account that reuses the shared
 * ProfileOwner fragment selections, and LoginFailure carries a non-null cause. selections()
 * exposes the top-level list to Java as a static method.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object NgpLoginMutationSelections {
    /**
     * The Account fragment's fields are not listed here but taken from ProfileOwner.selections, so
     * any change there changes what login reads.
     */
    private val accountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "Account",
                possibleTypes = listOf("Account")
            ).selections(
                selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.ProfileOwner.selections
            ).build()
        )

    private val accountFieldSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "account",
                type = com.netflix.nfgsdk.internal.graphql.data.b.NoConnectionError.JSONException.NoConnectionError().notNull()
            ).selections(
                selections = accountSelections
            ).build()
        )

    /**
     * Failure branch; cause is declared non-null, so every LoginFailure is expected to report one.
     */
    private val causeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "cause",
                type = com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
            ).build()
        )

    /**
     * __typename is non-null and selected first, and each fragment names one possible type, so at
     * most one of LoginSuccess and LoginFailure applies to a result.
     */
    private val loginResultSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "LoginSuccess",
                possibleTypes = listOf("LoginSuccess")
            ).selections(
                selections = accountFieldSelections
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "LoginFailure",
                possibleTypes = listOf("LoginFailure")
            ).selections(
                selections = causeSelections
            ).build()
        )

    /**
     * ngpLogin itself is not wrapped in notNull, unlike account inside it. Both argument values
     * are operation variables with the same names as the arguments, so the operation must declare
     * credentials and recaptchaResult.
     */
    private val ngpLoginSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "ngpLogin",
                type = com.netflix.nfgsdk.internal.graphql.data.b.addContext.NoConnectionError.ParseError()
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "credentials",
                        value = CompiledVariable("credentials")
                    ),
                    CompiledArgument(
                        name = "recaptchaResult",
                        value = CompiledVariable("recaptchaResult")
                    )
                )
            ).selections(
                selections = loginResultSelections
            ).build()
        )

    @JvmStatic
    fun selections(): List<CompiledSelection> = ngpLoginSelections
}
