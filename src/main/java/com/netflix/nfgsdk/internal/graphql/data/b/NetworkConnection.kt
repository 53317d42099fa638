package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NetworkConnection {
  companion object {
    /**
     * Declared without interfaces, unlike the NGPProgress error objects.
     */
    val archivedStatDefinitionErrorType: ObjectType = ObjectType("NGPStat_ArchivedStatDefinitionError")
  }
}
