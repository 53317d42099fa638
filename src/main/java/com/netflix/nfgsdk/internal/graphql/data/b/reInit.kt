/*
 * Declares no type of its own; the companion function returns LocalizedString.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPLocalizedString under the name the access-check selections use.
 */
class reInit {
  companion object ParseError {
    fun NetworkError() = LocalizedString.type
  }
}
