package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The LoginFailureCause enum under the name the login callers use.
 */
typealias start = LoginFailureCause
