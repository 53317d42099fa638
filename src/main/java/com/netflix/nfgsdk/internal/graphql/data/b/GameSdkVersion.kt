/*
 * Holds the RegisterPushConsentOutput object type, built once with the companion;
 * AuthFailureError() returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The result of registerPushConsent (its infos).
 */
class GameSdkVersion {
  companion object JSONException {
    val type: ObjectType = ObjectType(name = "RegisterPushConsentOutput")
    fun AuthFailureError() = type
  }
}
