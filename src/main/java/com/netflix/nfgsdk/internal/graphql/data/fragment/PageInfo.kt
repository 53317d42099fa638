/*
 * Holds pagination state as fragment data: whether more pages exist in each direction, and the
 * cursors at both ends of the current page.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Equality and hash cover all four fields. Both booleans are non-null, and either cursor may be
 * null.
 */
class PageInfo(
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
  val startCursor: String?,
  val endCursor: String?
) : Fragment.Data {
  /**
   * The booleans are compared before the cursor strings, so a flag mismatch returns early; a null
   * cursor equals only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageInfo) return false
    if (hasNextPage != other.hasNextPage) return false
    if (hasPreviousPage != other.hasPreviousPage) return false
    if (startCursor != other.startCursor) return false
    if (endCursor != other.endCursor) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: hasNextPage true, hasPreviousPage false, both cursors null gives 1, then 31, 961
    // and 29791.
    var result = if (hasNextPage) 1 else 0
    result = 31 * result + (if (hasPreviousPage) 1 else 0)
    result = 31 * result + (startCursor?.hashCode() ?: 0)
    result = 31 * result + (endCursor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"
}
