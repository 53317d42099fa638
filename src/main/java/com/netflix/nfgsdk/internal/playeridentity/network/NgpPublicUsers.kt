/*
 * Declares one-line accessor extensions over the generated NgpPublicUsersQuery types, each
 * returning a single field of its receiver unchanged. The lookup code reads the list of users,
 * each entry's typename, its three typed branches, and the ids and nested handle reached from them
 * through these functions.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

// The NgpPublicUsers response fields under the names the lookup (PlayerIdentitiesRequest) reads them by.
internal fun NgpPublicUsersQuery.Data.ParseError() = ngpPublicUsers
internal fun NgpPublicUsersQuery.NgpPublicUser.NetworkError() = __typename
internal fun NgpPublicUsersQuery.NgpPublicUser.NoConnectionError() = onNGPPublicUser
internal fun NgpPublicUsersQuery.NgpPublicUser.ParseError() = onNGPPublicUserNotFoundError
internal fun NgpPublicUsersQuery.NgpPublicUser.AuthFailureError() = onNGPPublicUserLookupError
internal fun NgpPublicUsersQuery.OnNGPPublicUser.JSONException() = id
internal fun NgpPublicUsersQuery.OnNGPPublicUser.NoConnectionError() = publicIdentity
internal fun NgpPublicUsersQuery.PublicIdentity.ParseError() = handle
internal fun NgpPublicUsersQuery.Handle.NoConnectionError() = fullHandle
internal fun NgpPublicUsersQuery.OnNGPPublicUserNotFoundError.ParseError() = userId
internal fun NgpPublicUsersQuery.OnNGPPublicUserLookupError.NoConnectionError() = userId
