/*
 * Defines the NGPProgress_ValidationError object type, which implements the interface from
 * send.JSONException.JSONException().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_ValidationError {
  companion object NoConnectionError {
    /**
     * ParseError() and the type getter both return validationErrorType, a single instance built
     * when the companion loads.
     */
    fun ParseError() = validationErrorType
    val type get() = validationErrorType
    /**
     * Another NGPProgress error object that shares the same single interface.
     */
    val validationErrorType: ObjectType = ObjectType("NGPProgress_ValidationError",
        implements = listOf(
        send.JSONException.JSONException()
    )
    )
  }
}
