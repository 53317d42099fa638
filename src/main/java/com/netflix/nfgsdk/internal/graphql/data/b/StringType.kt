/*
 * type() calls canSendEvent.JSONException.AuthFailureError() and returns its result.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The String scalar under the name the selections use.
 */
class StringType {
  companion object {
    fun type() = canSendEvent.JSONException.AuthFailureError()
  }
}
