package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The NGPSSOLoginFailureCause enum under the name the SSO-login callers use.
 */
typealias prepareForSending = SsoLoginFailureCause
