package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Limits for NGP.
 * Member of `NGPLimitsResult`.
 */
public class getErrorReporter {
  public companion object {
    /**
     * Listed as a member of the NGPLimitsResult union with Platform.LocalLogger.
     */
    public val type: ObjectType = ObjectType(
      name = "NGPLimits"
    )
  }
}
