/*
 * Apollo descriptor for the GraphQL object type AcquisitionLoginConfiguration, returned by
 * NoConnectionError() of the JSONException companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NetworkError {
  companion object JSONException {
    fun NoConnectionError() = acquisitionLoginConfigurationType
    val acquisitionLoginConfigurationType: ObjectType = ObjectType("AcquisitionLoginConfiguration")
  }
}
