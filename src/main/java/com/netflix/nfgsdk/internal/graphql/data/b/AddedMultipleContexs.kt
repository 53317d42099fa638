/*
 * ParseError() returns PushDeviceInfoOutput.type unchanged, so both names refer to one type
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * PushDeviceInfoOutput under the name the push-consent selections use.
 */
class AddedMultipleContexs {
  companion object ParseError {
    fun ParseError() = PushDeviceInfoOutput.type
  }
}
