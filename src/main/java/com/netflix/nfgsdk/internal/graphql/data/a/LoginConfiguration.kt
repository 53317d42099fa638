/*
 * Describes one operation that selects two root fields side by side. The first is
 * ngpLoginConfiguration, with its nested recaptcha, login id, password and customer-support
 * settings. The second is countries, a list of country entries. Each group of sub-fields sits in
 * its own list, and rootSelections, declared last, ties them together because object properties
 * are set top to bottom. No field here takes an argument, so these selections need no variables.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object LoginConfiguration {
    /**
     * siteKey and timeoutMs are both non-null, so a recaptchaConfiguration that is present carries
     * both. The configuration object itself has no notNull and may be absent.
     */
    private val recaptchaSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "siteKey", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledField.Builder(name = "timeoutMs", type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError().notNull()).build()
    )

    /**
     * minLength, maxLength and validationPattern are each nullable, so any one of them may be
     * missing while the others are present.
     */
    private val userLoginSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "minLength", type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError()).build(),
        CompiledField.Builder(name = "maxLength", type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError()).build(),
        CompiledField.Builder(name = "validationPattern", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()).build()
    )

    /**
     * Holds the same three fields as userLoginSelections but as a separate list, so either can be
     * changed without touching the other.
     */
    private val passwordSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "minLength", type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError()).build(),
        CompiledField.Builder(name = "maxLength", type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError()).build(),
        CompiledField.Builder(name = "validationPattern", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()).build()
    )

    private val customerSupportSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "phoneNumber", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()).build()
    )

    /**
     * Only flowKey is non-null, and each nested group is nullable.
     */
    private val loginConfigurationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "flowKey", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledField.Builder(name = "recaptchaConfiguration", type = com.netflix.nfgsdk.internal.graphql.data.b.JSONException.NoConnectionError.NetworkError()).selections(selections = recaptchaSelections).build(),
        CompiledField.Builder(name = "userLoginId", type = com.netflix.nfgsdk.internal.graphql.data.b.ParseError.AuthFailureError.NetworkError()).selections(selections = userLoginSelections).build(),
        CompiledField.Builder(name = "password", type = com.netflix.nfgsdk.internal.graphql.data.b.ParseError.AuthFailureError.NetworkError()).selections(selections = passwordSelections).build(),
        CompiledField.Builder(name = "customerSupport", type = com.netflix.nfgsdk.internal.graphql.data.b.Request.AuthFailureError.NoConnectionError()).selections(selections = customerSupportSelections).build()
    )

    private val valueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()).build()
    )

    /**
     * code is the only non-null country field. name is an object whose text is read from its value
     * sub-field.
     */
    private val countrySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "phoneCodePrefix", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()).build(),
        CompiledField.Builder(name = "code", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledField.Builder(name = "name", type = com.netflix.nfgsdk.internal.graphql.data.b.init.NoConnectionError.NetworkError()).selections(selections = valueSelections).build()
    )

    /**
     * notNull().list() on countries yields [T!], so the list itself may be null but no element may
     * be. For example, null is accepted while [null] is not.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpLoginConfiguration", type = com.netflix.nfgsdk.internal.graphql.data.b.NetworkError.JSONException.NoConnectionError()).selections(selections = loginConfigurationSelections).build(),
        CompiledField.Builder(name = "countries", type = com.netflix.nfgsdk.internal.graphql.data.b.valueOf.AuthFailureError.NetworkError().notNull().list()).selections(selections = countrySelections).build()
    )

    val selections: List<CompiledSelection>
        get() = rootSelections
}
