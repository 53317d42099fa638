package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The Long scalar under the name the stat selections use.
 */
class removeIfExclusiveContext {
  companion object NoConnectionError {
    fun AuthFailureError() = LongScalar.type
  }
}
