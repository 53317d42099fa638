/*
 * type() returns Logger.State.authenticatedUserType on each call and defines no type of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPAuthenticatedUser under the name the profile-switch selections use.
 */
class AuthenticatedUserType {
  companion object {
    fun type() = Logger.State.authenticatedUserType
  }
}
