package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Error type for a failed SSO login.
 */
public class NGPSSOLoginFailure {
  public companion object {
    /**
     * This name must match the server schema exactly, since type conditions compare against it.
     */
    public val type: ObjectType = ObjectType(name = "NGPSSOLoginFailure")
  }
}
