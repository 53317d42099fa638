package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class InputKind {
  companion object {
    /**
     * Declared without interfaces, unlike the NGPProgress error objects.
     */
    val snapshotType: ObjectType = ObjectType("NGPProgress_Snapshot")
  }
}
