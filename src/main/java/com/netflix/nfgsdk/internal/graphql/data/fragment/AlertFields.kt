/*
 * Holds an alert's GraphQL fragment data as immutable values: a nullable title, localized text,
 * error code and two optional actions. Each text-bearing nested type pairs a __typename with
 * LocalizedStringFields, while actions wrap a nullable label.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AlertFields(
  val title: Request?,
  val localizedText: JSONException?,
  val errorCode: String?,
  val dismissAction: NetworkError?,
  val secondaryAction: NoConnectionError?
) : Fragment.Data {
  data class Request(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  data class JSONException(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  /**
   * Both the action and its label may be null, so reaching the text takes safe calls, e.g.
   * dismissAction?.label?.localizedStringFields.
   */
  data class NetworkError(
    val label: AuthFailureError?
  )

  data class AuthFailureError(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  data class NoConnectionError(
    val label: ParseError?
  )

  data class ParseError(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )
}
