/*
 * Defines the ConsumerCountry ObjectType and records that it implements the type held in
 * UiLocale.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class ConsumerCountryType {
  companion object {
    val type: ObjectType = ObjectType(name = "ConsumerCountry", implements = listOf(UiLocale.type))
  }
}
