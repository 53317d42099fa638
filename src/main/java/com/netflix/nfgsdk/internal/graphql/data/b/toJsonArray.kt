/*
 * The companion's type getter returns SsoTokenRenewedType.type on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * SSOTokenRenewed under the name SSOTokenRenewalOutcome lists.
 */
class toJsonArray {
  companion object {
    val type get() = SsoTokenRenewedType.type
  }
}
