/*
 * type() returns SeveredForVppa.type unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPStat_SubmitStatValueOutcome under the name the stat selections use.
 */
class StatValueType {
  companion object {
    fun type() = SeveredForVppa.type
  }
}
