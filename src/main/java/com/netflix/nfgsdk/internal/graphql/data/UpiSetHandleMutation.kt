/*
 * Wraps the upiSetHandle GraphQL mutation as an Apollo Mutation that asks the server to set a UPI
 * handle and reads back one of four outcomes. The caller's handle becomes the $handle variable
 * through serializeVariables, the companion constants supply the id, name and document, and
 * adapter() gives the parser that builds Data. A success carries a Handle with an optional
 * fullHandle. Each of the three error outcomes carries an optional alert, whose content is the
 * shared AlertFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.UpiSetHandleMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.UpiSetHandleMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.UpiSetHandleMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

public class UpiSetHandleMutation(
  public val handle: String
) : Mutation<UpiSetHandleMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = getSession.ParseError.NoConnectionError()
  ).selections(
    selections = UpiSetHandleMutationSelections.ParseError()
  ).build()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes handle as the String! $handle variable declared in OPERATION_DOCUMENT; nothing here
    // checks its content.
    UpiSetHandleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = UpiSetHandleMutation_ResponseAdapter.AuthFailureError.NetworkError.obj() 

  /**
   * __typename names the concrete result type. The document selects fields on UPISetHandleSuccess
   * and on the three error types, and these match the four nullable branch fields here, so callers
   * read the branch that matches __typename.
   */
  public data class UpiSetHandle(
    public val __typename: String,
    public val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
    public val onUPIHandleValidationError: OnUPIHandleValidationError?,
    public val onUPIHandleModerationError: OnUPIHandleModerationError?,
    public val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
  )

  public data class OnUPISetHandleSuccess(
    /**
     * Handle details for the success state
     */
    public val handle: Handle?
  )

  public data class OnUPIHandleValidationError(
    public val __typename: String,
    public val alert: Alert?
  )

  public data class Alert(
    public val __typename: String,
    public val alertFields: AlertFields
  )

  public data class OnUPIHandleModerationError(
    public val __typename: String,
    public val alert: Alert1?
  )

  /**
   * Alert1 and Alert2 repeat the shape of Alert because each error branch has its own alert
   * selection; all three expose the same AlertFields.
   */
  public data class Alert1(
    public val __typename: String,
    public val alertFields: AlertFields
  )

  public data class OnUPIHandleUnavailableError(
    public val __typename: String,
    public val alert: Alert2?
  )

  public data class Alert2(
    public val __typename: String,
    public val alertFields: AlertFields
  )

  /**
   * Handle details for the success state
   */
  public data class Handle(
    public val __typename: String,
    public val fullHandle: String?
  )

  public data class Data(
    public val upiSetHandle: UpiSetHandle?
  ) : Mutation.Data

  public companion object {
    /**
     * The operation text is followed by the localizedStringFields and alertFields fragments.
     * alertFields is spread in every error branch, and it spreads localizedStringFields for the
     * title, the message and both action labels. Removing either fragment leaves the document with
     * an undefined spread.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation upiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

    public const val OPERATION_ID: String =
        "fe304fcb786eec7c0bf52c29e06961582d9ffc6beb6cb4eb3728e69b90ca934b"

    public const val OPERATION_NAME: String = "upiSetHandle"
  }
}
