/*
 * The type getter reads UPIHandleConfiguration.type on each access rather than storing it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * UPIHandleConfiguration under the name UPIHandleConfigurationOutcome lists.
 */
class DebugEvent {
  companion object {
    val type get() = UPIHandleConfiguration.type
  }
}
