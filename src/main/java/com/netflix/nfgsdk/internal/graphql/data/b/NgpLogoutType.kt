/*
 * type() returns isDebug.type and defines no type of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPLogoutOutcome under the name the logout selections use.
 */
class NgpLogoutType {
  companion object {
    fun type() = isDebug.type
  }
}
