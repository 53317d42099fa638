/*
 * Apollo descriptor for the GraphQL object type NGPStat_StatValueNotFoundError, read directly as a
 * property.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class OsVersion {
  companion object {
    val statValueNotFoundErrorType: ObjectType = ObjectType("NGPStat_StatValueNotFoundError")
  }
}
