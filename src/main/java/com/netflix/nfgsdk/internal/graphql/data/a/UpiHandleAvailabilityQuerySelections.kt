/*
 * Builds Apollo's compiled selection tree for the upiHandleAvailability query. localized() and
 * alert() build reusable subtrees for LocalizedString and alert fields, and each is matched by a
 * fragment. alert() combines localized() with action() for its title, message, errorCode and two
 * actions. UpiSetHandleMutationSelections also calls alert(), so changing it changes both
 * operations. The top-level list is put together from these helpers and returned by
 * JSONException().
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType
import com.netflix.nfgsdk.internal.graphql.data.b.Request
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleAvailabilityOutcome
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.init

/**
 * Selections of upiHandleAvailability, with those of the localizedStringFields and alertFields
 * fragments that the handle operations share.
 */
object UpiHandleAvailabilityQuerySelections {
  /**
   * Non-null __typename field, built once and reused in each selection set so that every object in
   * the response names its concrete type for fragment matching.
   */
  private val typename = CompiledField.Builder(name = "__typename", type = canSendEvent.JSONException.AuthFailureError().notNull()).build()

  /** A LocalizedString field read through the localizedStringFields fragment. */
  fun localized(name: String): CompiledSelection = CompiledField.Builder(name = name, type = init.type)
    .selections(listOf(
      typename,
      CompiledFragment.Builder(typeCondition = "LocalizedString", possibleTypes = listOf("NGPLocalizedString"))
        .selections(listOf(typename, CompiledField.Builder(name = "value", type = canSendEvent.JSONException.AuthFailureError()).build()))
        .build()
    ))
    .build()

  /**
   * An object field whose only subselection is a localized label. Unlike alert, it selects no
   * __typename at its own level, and each call builds a new field.
   */
  private fun action(name: String) = CompiledField.Builder(name = name, type = Request.ResourceLocationType.type)
    .selections(listOf(localized("label")))
    .build()

  /** An alert field read through the alertFields fragment. */
  fun alert(): CompiledSelection = CompiledField.Builder(name = "alert", type = AlertDialogType.type)
    .selections(listOf(
      typename,
      CompiledFragment.Builder(typeCondition = "AlertDialog", possibleTypes = listOf("AlertDialog"))
        .selections(listOf(
          localized("title"),
          localized("message"),
          CompiledField.Builder(name = "errorCode", type = canSendEvent.JSONException.AuthFailureError()).build(),
          action("dismissAction"),
          action("secondaryAction")
        ))
        .build()
    ))
    .build()

  /**
   * Built once, when the object first loads. The handle argument is bound to the operation
   * variable named handle. A response typed UPIHandleAvailable yields its localized description,
   * one typed UPIHandleUnavailableError yields its alert, and any other type yields only
   * __typename.
   */
  private val availability: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "upiHandleAvailability", type = UPIHandleAvailabilityOutcome.type)
      .arguments(listOf(CompiledArgument(name = "handle", value = CompiledVariable("handle"))))
      .selections(listOf(
        typename,
        CompiledFragment.Builder(typeCondition = "UPIHandleAvailable", possibleTypes = listOf("UPIHandleAvailable"))
          .selections(listOf(localized("localizedDescription")))
          .build(),
        CompiledFragment.Builder(typeCondition = "UPIHandleUnavailableError", possibleTypes = listOf("UPIHandleUnavailableError"))
          .selections(listOf(alert()))
          .build()
      ))
      .build()
  )

  /**
   * Returns the same list instance on every call.
   */
  fun JSONException(): List<CompiledSelection> = availability
}
