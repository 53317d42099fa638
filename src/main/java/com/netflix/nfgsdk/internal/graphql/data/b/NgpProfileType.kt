/*
 * Holds the NGPProfile object type; the type() function and the type property return the same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The profile a profile switch lands on.
 */
class NgpProfileType {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPProfile")
    fun type() = type
  }
}
