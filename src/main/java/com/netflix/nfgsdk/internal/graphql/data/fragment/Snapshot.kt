/*
 * Holds one snapshot from a GraphQL fragment as Apollo Fragment.Data: an id, a creation timestamp
 * of any runtime type, and an optional direct download that carries base64 text. Equality and
 * hashing are written by hand over all three fields, so two instances with equal values compare
 * equal and can serve as map keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * createTimestamp is typed Any, so equals and hashCode depend on whatever runtime type is stored
 * there.
 */
class Snapshot(
  val id: String,
  val createTimestamp: Any,
  val directDownload: DirectDownload?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Snapshot) return false
    if (id != other.id) return false
    if (createTimestamp != other.createTimestamp) return false
    if (directDownload != other.directDownload) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Fields are combined with the multiplier 31, and a null directDownload adds 0. So a snapshot
    // with no download hashes to 31 * (31 * id.hashCode() + createTimestamp.hashCode()).
    result = 31 * result + createTimestamp.hashCode()
    result = 31 * result + (directDownload?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints the whole base64Data string, so the text grows with the payload size.
   */
  override fun toString(): String =
      "Snapshot(id=$id, createTimestamp=$createTimestamp, directDownload=$directDownload)"

  /**
   * Wraps the downloaded payload as base64 text. Two instances are equal exactly when their
   * strings are equal.
   */
  class DirectDownload(
    val base64Data: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DirectDownload) return false
      if (base64Data != other.base64Data) return false
      return true
    }

    /**
     * Hashes the whole base64Data string, so cost grows with payload length.
     */
    override fun hashCode(): Int = base64Data.hashCode()

    override fun toString(): String = "DirectDownload(base64Data=$base64Data)"
  }
}
