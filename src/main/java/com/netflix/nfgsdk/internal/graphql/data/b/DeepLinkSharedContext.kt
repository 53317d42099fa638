package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPSSOLoginFailure under the name the SSO-login callers use.
 */
class DeepLinkSharedContext {
  companion object NoConnectionError {
    fun ParseError() = NGPSSOLoginFailure.type
  }
}
