/*
 * Defines the NGPProgress_SizeLimitExceededError ObjectType and declares that it implements the
 * ErrorOutcome interface from ErrorOutcomeType.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class SizeLimitExceededErrorType {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPProgress_SizeLimitExceededError", implements = listOf(ErrorOutcomeType.type))
  }
}
