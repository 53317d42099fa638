/*
 * Holds the schema object type NGPProgress_SaveSlotSuccess as one shared companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents result of successful save
 */
public class NGPProgress_SaveSlotSuccess {
  public companion object {
    public val type: ObjectType = ObjectType(name = "NGPProgress_SaveSlotSuccess")
  }
}
