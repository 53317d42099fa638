/*
 * Holds one page of leaderboard entries as immutable values: a PageInfo wrapper and a list of Edge
 * objects, each holding a Node that pairs a __typename with a LeaderboardEntry.
 * LeaderboardEntriesImpl_ResponseAdapter builds these objects from JSON and writes them back out.
 * Every class defines equals, hashCode and toString over all of its fields, so two trees built
 * from the same response compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class LeaderboardEntries(
  val pageInfo: PageInfo,
  val edges: List<Edge>
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardEntries) return false
    if (pageInfo != other.pageInfo) return false
    // List equality compares edges in order, element by element through Edge.equals, so the same
    // edges in a different order are not equal.
    if (edges != other.edges) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines field hashes as 31 * hash(pageInfo) + hash(edges); for example, hashes 1 and 2 give
    // 33. It uses the same two fields as equals, which keeps equal objects hashing alike.
    var result = pageInfo.hashCode()
    result = 31 * result + edges.hashCode()
    return result
  }

  override fun toString(): String = "LeaderboardEntries(pageInfo=$pageInfo, edges=$edges)"

  class Node(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (__typename != other.__typename) return false
      if (leaderboardEntry != other.leaderboardEntry) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntry.hashCode()
      return result
    }

    override fun toString(): String = "Node(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"
  }

  class Edge(
    val node: Node
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = "Edge(node=$node)"
  }

  class PageInfo(
    val __typename: String,
    val pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false
      if (__typename != other.__typename) return false
      if (pageInfo != other.pageInfo) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pageInfo.hashCode()
      return result
    }

    override fun toString(): String = "PageInfo(__typename=$__typename, pageInfo=$pageInfo)"
  }
}
