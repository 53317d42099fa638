/*
 * The type getter reads SSOTokenNotRenewed.type on every access rather than storing it once.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * SSOTokenNotRenewed under the name SSOTokenRenewalOutcome lists.
 */
class ComplexOperation {
  companion object {
    val type get() = SSOTokenNotRenewed.type
  }
}
