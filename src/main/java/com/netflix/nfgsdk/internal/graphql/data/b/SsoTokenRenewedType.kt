/*
 * Declares a static Apollo ObjectType descriptor for the SSOTokenRenewed GraphQL schema type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class SsoTokenRenewedType {
  companion object {
    val type: ObjectType = ObjectType(name = "SSOTokenRenewed")
  }
}
