package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Every field is nullable, so an alert can arrive with any of its title, message, error code or
 * actions missing.
 */
data class AlertFields(
  val title: Title?,
  val message: Message?,
  val errorCode: String?,
  val dismissAction: DismissAction?,
  val secondaryAction: SecondaryAction?
) : Fragment.Data {
  data class Title(
    val __typename: String,
    val localizedStringFields: ExtLogger
  )

  data class Message(
    val __typename: String,
    val localizedStringFields: ExtLogger
  )

  data class DismissAction(
    val label: Label?
  )

  data class Label(
    val __typename: String,
    val localizedStringFields: ExtLogger
  )

  data class SecondaryAction(
    val label: Label1?
  )

  data class Label1(
    val __typename: String,
    val localizedStringFields: ExtLogger
  )
}
