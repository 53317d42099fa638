/*
 * Selects an event's required id and createTimestamp, plus an optional directDownload object whose
 * only field is a required base64Data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

object DirectDownloadEvent {
    /**
     * Declared above selections so it is initialized before being passed to the directDownload
     * field.
     */
    private val directDownloadSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder(
            name = "base64Data", type = canSendEvent.JSONException
                .AuthFailureError()
                .notNull()).build())


    val selections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "id", type = Logger.ParseError.AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledField.Builder(
                name = "createTimestamp", type = com.netflix.nfgsdk.internal.graphql.data.b.EventSender.AuthFailureError.NoConnectionError()
                    .notNull()
            ).build()
            ,

            CompiledField.Builder(
                name = "directDownload", type = TimeoutError.ParseError
                    .ParseError()
            )
                .selections(directDownloadSelections)
                .build()
        )

}
