/*
 * Defines the selections for the ngpSdkConfig field and returns the prebuilt list from
 * ngpSdkConfigSelections. The field takes a params variable and returns a non-null config object.
 * That object holds a nullable Android-specific block and a remote debug logging flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AndroidSdkConfigType
import com.netflix.nfgsdk.internal.graphql.data.b.BooleanType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpSdkConfigType
import com.netflix.nfgsdk.internal.graphql.data.b.StringType

object SdkConfigSelections {
    /**
     * Every flag here is a nullable Boolean, so the reader must handle a missing value.
     * ssoRevokedAppPackages is a nullable list of nullable strings.
     */
    private val androidSdkConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("isDeviceIdTokenDisabled", BooleanType.type()).build(),
        CompiledField.Builder("isSharedLogoutDisabled", BooleanType.type()).build(),
        CompiledField.Builder("isSsoDisabled", BooleanType.type()).build(),
        CompiledField.Builder("ssoRevokedAppPackages", StringType.type().list()).build()
    )

    private val sdkConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("androidSdkConfig", AndroidSdkConfigType.type())
            .selections(androidSdkConfigFields)
            .build(),
        CompiledField.Builder("isRemoteDebugLoggerEnabled", BooleanType.type()).build()
    )

    private val ngpSdkConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpSdkConfig", NgpSdkConfigType.type().notNull())
            .arguments(listOf(CompiledArgument("params", CompiledVariable("params"))))
            .selections(sdkConfigFields)
            .build()
    )

    fun ngpSdkConfigSelections(): List<CompiledSelection> = ngpSdkConfigFields
}
