/*
 * Declares the GraphQL Uri custom scalar for Apollo, mapped to kotlin.Any, and returned by
 * ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Uri
 */
class LocalNotificationScheduled {
  companion object NetworkError {
    fun ParseError() = uriType
    val uriType: CustomScalarType = CustomScalarType("Uri", "kotlin.Any")
  }
}
