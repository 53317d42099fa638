/*
 * Holds the compiled selection tree for the `ngpPublicUsers` query, assembled from leaf field
 * lists up to `rootSelections`. The lists rely on Kotlin initializing object properties in
 * declaration order, so each must appear after the lists it nests. Every element of the returned
 * list is resolved by `__typename` into one of three shapes: a found user, a not-found error or a
 * lookup error. The two error shapes request the same fields but are kept as separate lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.b.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation

/**
 * Compiled selection sets for the `ngpPublicUsers` query.
 */
public object PublicUsersQuery {
  /**
   * This is the innermost leaf, nested under `handle` in `publicIdentitySelections`.
   */
  private val handleSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "fullHandle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
  ).build())

  /**
   * `handle` has no `notNull`, so an identity may come back without a handle object.
   */
  private val publicIdentitySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
  ).build(),
      CompiledField.Builder(
      name = "handle",
      type = SimpleOperation.NoConnectionError.NoConnectionError()
  ).selections(handleSelections).build())

  /**
   * Only `id` is required here; `publicIdentity` and everything below it may be absent.
   */
  private val userSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "id",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
  ).build(),
      CompiledField.Builder(
      name = "publicIdentity",
      type = GameAppVersion.ParseError.ParseError()
  ).selections(publicIdentitySelections).build())

  /**
   * This is the description leaf for the not-found branch only. It matches
   * `lookupErrorDescriptionSelections`, but editing one list does not change the other.
   */
  private val valueSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
  ).build())

  /**
   * `userId` is required, so a not-found entry still names the requested user, while
   * `localizedDescription` may be missing.
   */
  private val notFoundSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
  ).build(),
      CompiledField.Builder(
      name = "userId",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
  ).build(),
      CompiledField.Builder(
      name = "localizedDescription",
      type = com.netflix.nfgsdk.internal.graphql.data.b.init.NoConnectionError.NetworkError()
  ).selections(valueSelections).build())

  /**
   * This is the lookup-error copy of the `value` leaf, kept apart from `valueSelections`.
   */
  private val lookupErrorDescriptionSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
  ).build())

  /**
   * Its fields mirror `notFoundSelections` field for field, and only the enclosing type condition
   * tells the two errors apart.
   */
  private val lookupErrorSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
  ).build(),
      CompiledField.Builder(
      name = "userId",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
  ).build(),
      CompiledField.Builder(
      name = "localizedDescription",
      type = com.netflix.nfgsdk.internal.graphql.data.b.init.NoConnectionError.NetworkError()
  ).selections(lookupErrorDescriptionSelections).build())

  /**
   * For each element, `__typename` picks at most one fragment. For example, an
   * `NGPPublicUserLookupError` element yields `__typename`, `userId` and
   * `localizedDescription.value`, while a type not listed here yields only `__typename`.
   */
  private val publicUsersSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPPublicUser",
      possibleTypes = listOf(
          "NGPPublicUser"
      )
  ).selections(userSelections).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPPublicUserNotFoundError",
      possibleTypes = listOf(
          "NGPPublicUserNotFoundError"
      )
  ).selections(notFoundSelections).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPPublicUserLookupError",
      possibleTypes = listOf(
          "NGPPublicUserLookupError"
      )
  ).selections(lookupErrorSelections).build())

  /**
   * The field type is a list of non-null elements, but the list itself has no `notNull`. The
   * `userIds` argument is bound to the operation variable of the same name.
   */
  private val rootSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ngpPublicUsers",
      type = DeepLinkInput.AuthFailureError.NoConnectionError().notNull().list()
  ).arguments(listOf(CompiledArgument(
      name = "userIds",
      value = CompiledVariable("userIds")
  ))).selections(publicUsersSelections).build())

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
