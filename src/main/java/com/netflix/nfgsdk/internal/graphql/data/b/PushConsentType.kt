/*
 * Holds the RevokePushConsentOutput object type; the property and type() return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The result of revokePushConsent (its infos).
 */
class PushConsentType {
  companion object {
    val type: ObjectType = ObjectType(name = "RevokePushConsentOutput")
    fun type() = type
  }
}
