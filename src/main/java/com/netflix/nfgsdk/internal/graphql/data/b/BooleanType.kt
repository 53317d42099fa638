/*
 * type() simply returns eventAdded.type, so both names refer to one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The Boolean scalar under the name the selections use.
 */
class BooleanType {
  companion object {
    fun type() = eventAdded.type
  }
}
