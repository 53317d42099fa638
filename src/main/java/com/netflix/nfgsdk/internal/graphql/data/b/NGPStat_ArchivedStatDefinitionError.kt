/*
 * Defines the NGPStat_ArchivedStatDefinitionError object type under an unnamed companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPStat_ArchivedStatDefinitionError {
  companion object {
    /**
     * AuthFailureError() and the type getter both return archivedStatDefinitionErrorType, one
     * instance built when the companion loads.
     */
    fun AuthFailureError() = archivedStatDefinitionErrorType
    val type get() = archivedStatDefinitionErrorType
    /**
     * Declared without interfaces, unlike the NGPProgress error objects.
     */
    val archivedStatDefinitionErrorType: ObjectType = ObjectType("NGPStat_ArchivedStatDefinitionError")
  }
}
