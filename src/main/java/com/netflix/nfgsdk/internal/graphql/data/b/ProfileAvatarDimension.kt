package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The schema's ProfileAvatarDimension enum, held by EngagementState.
 */
typealias ProfileAvatarDimension = EngagementState
