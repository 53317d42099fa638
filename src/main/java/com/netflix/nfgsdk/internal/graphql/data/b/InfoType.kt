/*
 * type() returns PushDeviceInfoOutput.type, the same object that AddedMultipleContexs exposes.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * PushDeviceInfoOutput under the name the push-consent selections use.
 */
class InfoType {
  companion object {
    fun type() = PushDeviceInfoOutput.type
  }
}
