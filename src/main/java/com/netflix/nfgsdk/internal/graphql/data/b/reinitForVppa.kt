package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The Int scalar under the name the selections use.
 */
class reinitForVppa {
  companion object NoConnectionError {
    fun NoConnectionError() = IntScalar.type
  }
}
