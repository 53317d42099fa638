/*
 * Describes the NgpSdkConfig query, which fetches Android SDK switches and a remote debug logging
 * flag. The optional params is written by the variables adapter, the companion constants give
 * name, id and text, and adapter() parses the reply into Data with NgpSdkConfig and
 * AndroidSdkConfig nested as in the document. rootField() gives the compiled selections, which
 * must match document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.values
import com.netflix.nfgsdk.internal.graphql.data.e.NgpSdkConfigQuery_VariablesAdapter

/**
 * Reads the NgpSdkConfig query. $params has no "!" in the document, so null is a valid value.
 */
data class NgpSdkConfigQuery(
    val params: NGPSdkConfigParams?,
) : Query<NgpSdkConfigQuery.Data> {
    override fun document(): String = document

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes params as the single variable the document declares.
        NgpSdkConfigQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Parses the response JSON into Data through the shared response adapter.
     */
    override fun adapter(): Adapter<Data> = values.JSONException.obj()

    /**
     * Root field named data whose children come from SdkConfigSelections; they mirror
     * androidSdkConfig and isRemoteDebugLoggerEnabled in document.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", GameTextLocale.NoConnectionError.JSONException())
            .selections(com.netflix.nfgsdk.internal.graphql.data.a.SdkConfigSelections.ngpSdkConfigSelections())
            .build()

    override fun toString(): String = "NgpSdkConfigQuery(params=$params)"

    /**
     * ngpSdkConfig itself is non-null, so readers can go straight to it; all optionality starts
     * one level down.
     */
    data class Data(
        val ngpSdkConfig: NgpSdkConfig,
    ) : Query.Data

    /**
     * Every field is nullable, so null means the server sent no value. It must not be read as
     * false.
     */
    data class NgpSdkConfig(
        val androidSdkConfig: AndroidSdkConfig?,
        val isRemoteDebugLoggerEnabled: Boolean?,
    )

    /**
     * ssoRevokedAppPackages can be null or empty, and the two are separate cases.
     */
    data class AndroidSdkConfig(
        val isDeviceIdTokenDisabled: Boolean?,
        val isSharedLogoutDisabled: Boolean?,
        val isSsoDisabled: Boolean?,
        val ssoRevokedAppPackages: List<String>?,
    )

    companion object {
        /**
         * Must match the name written after "query" in document.
         */
        const val OPERATION_NAME: String = "NgpSdkConfig"

        /**
         * Must change whenever document changes, since the operation may be matched by this id.
         */
        const val OPERATION_ID: String = "af90e1c95da40ab26f00d42dcddae28769805ccea9bc0c0116f744c74685d488"

        // Operation text on a single line
        const val document: String =
            "query NgpSdkConfig(\$params: NGPSdkConfigParams) { ngpSdkConfig(params: \$params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages } isRemoteDebugLoggerEnabled } }"
    }
}
