package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.graphql.data.ExtLogger

// The NgpPublicUsers response fields under the names the lookup (PlayerIdentitiesRequest) reads them by.
internal fun ExtLogger.Data.ParseError() = ngpPublicUsers
internal fun ExtLogger.NgpPublicUser.NetworkError() = __typename
internal fun ExtLogger.NgpPublicUser.NoConnectionError() = onNGPPublicUser
internal fun ExtLogger.NgpPublicUser.ParseError() = onNGPPublicUserNotFoundError
internal fun ExtLogger.NgpPublicUser.AuthFailureError() = onNGPPublicUserLookupError
internal fun ExtLogger.OnNGPPublicUser.JSONException() = id
internal fun ExtLogger.OnNGPPublicUser.NoConnectionError() = publicIdentity
internal fun ExtLogger.PublicIdentity.ParseError() = handle
internal fun ExtLogger.Handle.NoConnectionError() = fullHandle
internal fun ExtLogger.OnNGPPublicUserNotFoundError.ParseError() = userId
internal fun ExtLogger.OnNGPPublicUserLookupError.NoConnectionError() = userId
