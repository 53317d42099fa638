/*
 * Defines the NGPSSOLoginSuccess object type that CLContext places in the NGPSSOLoginOutcome
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPSSOLoginSuccess {
  companion object ParseError {
    /**
     * Returns the single ssoLoginSuccessType built together with the companion.
     */
    fun NoConnectionError() = ssoLoginSuccessType
    /**
     * Plain object type with no interfaces. The name must match the schema exactly.
     */
    val ssoLoginSuccessType: ObjectType = ObjectType("NGPSSOLoginSuccess")
  }
}
