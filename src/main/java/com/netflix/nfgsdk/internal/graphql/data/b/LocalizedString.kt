/*
 * Defines the NGPLocalizedString ObjectType as implementing init.type and UiLocale.type, and
 * type() returns that same descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LocalizedString {
  companion object {
    fun type() = type
    val type: ObjectType = ObjectType(name = "NGPLocalizedString", implements = listOf(init.type, UiLocale.type))
  }
}
