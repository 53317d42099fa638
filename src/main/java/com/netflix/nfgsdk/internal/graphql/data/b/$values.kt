/*
 * Holds the NGPCheckAccessOutcome union, with NGPAccess built inline and the denied error taken
 * from AccessDeniedErrorType; ParseError() returns that same union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

/**
 * The result of ngpCheckAccess: an NGPAccess or an NGPAccessDeniedError.
 */
class `$values` {
  companion object NetworkError {
    val type: UnionType = UnionType("NGPCheckAccessOutcome", ObjectType(name = "NGPAccess"), AccessDeniedErrorType.type)
    fun ParseError() = type
  }
}
