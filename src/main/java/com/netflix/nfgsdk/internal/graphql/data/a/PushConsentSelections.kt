/*
 * Describes the selection tree for the non-null revokePushConsent field and returns it through
 * revokePushConsentSelections. The result holds a list of info objects, each reporting a success
 * flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.BooleanType
import com.netflix.nfgsdk.internal.graphql.data.b.InfoType
import com.netflix.nfgsdk.internal.graphql.data.b.PushConsentType

object PushConsentSelections {
    private val infoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("success", BooleanType.type()).build()
    )

    /**
     * The infos list, its elements and each success flag are all nullable.
     */
    private val pushConsentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("infos", InfoType.type().list())
            .selections(infoFields)
            .build()
    )

    private val revokeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("revokePushConsent", PushConsentType.type().notNull())
            .arguments(
                listOf(
                    CompiledArgument("revoke", mapOf(
                        "token" to CompiledVariable("pushDeviceToken"),
                        "osType" to "ANDROID"
                    ))
                )
            )
            .selections(pushConsentFields)
            .build()
    )

    fun revokePushConsentSelections(): List<CompiledSelection> = revokeFields
}
