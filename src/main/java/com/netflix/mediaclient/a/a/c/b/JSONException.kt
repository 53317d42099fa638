package com.netflix.mediaclient.a.a.c.b

/**
 * How a GraphQL mutation is sent by the repository.
 */
enum class JSONException {
    NORMAL
}
