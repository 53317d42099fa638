/*
 * Exposes the NGPAndroidSdkConfig ObjectType through both the companion property and an equivalent
 * type() function.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AndroidSdkConfigType {
  companion object {
    fun type() = type
    val type: ObjectType = ObjectType(name = "NGPAndroidSdkConfig")
  }
}
