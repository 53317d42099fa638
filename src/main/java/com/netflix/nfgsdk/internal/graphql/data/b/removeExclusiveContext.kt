package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The LoginCredentials input under the name the login callers use.
 */
typealias removeExclusiveContext = LoginCredentials
