/*
 * Apollo descriptor for the GraphQL object type NGPProgress_Snapshot, returned by
 * NoConnectionError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class InputKind {
  companion object JSONException {
    fun NoConnectionError() = snapshotType
    val snapshotType: ObjectType = ObjectType("NGPProgress_Snapshot")
  }
}
