/*
 * Declares the GraphQL DateTime custom scalar for Apollo, mapped to kotlin.Any so its values stay
 * untyped.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

/**
 * DateTime
 */
class EventSender {
  companion object AuthFailureError {
    fun NoConnectionError() = dateTimeType
    val dateTimeType: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
