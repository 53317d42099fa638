/*
 * Declares no type of its own; NetworkError() in the companion returns
 * FeatureUnavailableType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * FeatureUnavailable under the name UPIConfigurationOutcome lists.
 */
class sendPriority {
  companion object NetworkError {
    fun NetworkError() = FeatureUnavailableType.type
  }
}
