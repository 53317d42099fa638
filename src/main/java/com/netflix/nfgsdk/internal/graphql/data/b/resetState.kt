/*
 * The companion's type getter reads MarkAsReadSuccessType.type on each access instead of storing
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPAchievement_MarkAsReadSuccess under the name the mark-as-read union lists.
 */
class resetState {
  companion object {
    val type get() = MarkAsReadSuccessType.type
  }
}
