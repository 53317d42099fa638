/*
 * Builds the compiled selection tree for the upiSetHandle mutation. The field is typed as a union
 * of the success object and three error objects, and each union member gets its own fragment. The
 * success fragment reads the handle's fullHandle. Every error fragment comes from error(), which
 * borrows alert() from UpiHandleAvailabilityQuerySelections. The tree is built once, when the
 * object first loads, and ParseError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.UnionType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.b.UPISetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleValidationError

/**
 * Selections of upiSetHandle: the handle set, or one of three errors, each with an alert.
 */
object UpiSetHandleMutationSelections {
  private val typename = CompiledField.Builder(name = "__typename", type = canSendEvent.JSONException.AuthFailureError().notNull()).build()

  /**
   * Builds a fragment whose type condition and only possible type share one name, selecting
   * __typename and a new alert subtree; the three error fragments differ only in that name.
   */
  private fun error(type: String) = CompiledFragment.Builder(typeCondition = type, possibleTypes = listOf(type))
    .selections(listOf(typename, UpiHandleAvailabilityQuerySelections.alert()))
    .build()

  /**
   * The handle argument comes from the operation variable handle. The four fragment type
   * conditions match the four union members one to one, so a __typename outside them selects only
   * __typename.
   */
  private val setHandle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "upiSetHandle",
      type = UnionType("UPISetHandleOutcome", UPISetHandleSuccess.type, UPIHandleValidationError.type,
          UPIHandleModerationError.upiHandleModerationErrorType, UPIHandleUnavailableError.upiHandleUnavailableErrorType)
    )
      .arguments(listOf(CompiledArgument(name = "handle", value = CompiledVariable("handle"))))
      .selections(listOf(
        typename,
        CompiledFragment.Builder(typeCondition = "UPISetHandleSuccess", possibleTypes = listOf("UPISetHandleSuccess"))
          .selections(listOf(
            CompiledField.Builder(name = "handle", type = SimpleOperation.type)
              .selections(listOf(typename, CompiledField.Builder(name = "fullHandle", type = canSendEvent.JSONException.AuthFailureError()).build()))
              .build()
          ))
          .build(),
        error("UPIHandleValidationError"),
        error("UPIHandleModerationError"),
        error("UPIHandleUnavailableError")
      ))
      .build()
  )

  /**
   * Returns the same list instance on each call.
   */
  fun ParseError(): List<CompiledSelection> = setHandle
}
