/*
 * Declares ErrorOutcome as a GraphQL interface type, which the progress error object types list as
 * implemented.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class ErrorOutcomeType {
  companion object {
    val type: InterfaceType = InterfaceType(name = "ErrorOutcome")
  }
}
