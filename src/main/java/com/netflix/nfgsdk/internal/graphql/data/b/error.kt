package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Failure result of a profile switch.
 */
public class error {
  public companion object {
    /**
     * Schema type name; it must stay exactly as the server spells it.
     */
    public val type: ObjectType = ObjectType(
      name = "NGPProfileSwitchFailure"
    )
  }
}
