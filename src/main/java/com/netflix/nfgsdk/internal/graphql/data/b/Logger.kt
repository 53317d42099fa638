/*
 * Apollo descriptors for the GraphQL ID scalar and, in State, the NGPAuthenticatedUser object
 * type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType

class Logger {
  /**
   * ID
   */
  companion object ParseError {
    fun AuthFailureError() = idType
    /**
     * IDs map to kotlin.String rather than kotlin.Any.
     */
    val idType: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }

  class State {
    companion object {
      /**
       * Its implements list holds the interface returned by
       * UiLocale.ParseError.NoConnectionError().
       */
      val authenticatedUserType: ObjectType = ObjectType("NGPAuthenticatedUser",
          implements = listOf(
          UiLocale.ParseError.NoConnectionError()
      )
      )
    }
  }
}
