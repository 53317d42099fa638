package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The ErrorOutcome interface under the name the error types list.
 */
class send {
  companion object JSONException {
    fun JSONException() = ErrorOutcomeType.type
    val type get() = ErrorOutcomeType.type
  }
}
