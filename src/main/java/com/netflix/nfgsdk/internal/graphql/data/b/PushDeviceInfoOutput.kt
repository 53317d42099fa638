package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Object type for the output of pushing device info.
 */
public class PushDeviceInfoOutput {
  public companion object {
    /**
     * This name must match the server schema exactly, since type conditions compare against it.
     */
    public val type: ObjectType = ObjectType(name = "PushDeviceInfoOutput")
  }
}
