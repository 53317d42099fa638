/*
 * Converts between JSON and the LeaderboardEntries model. The top adapter reads pageInfo and an
 * edges array, and each edge is read by NodeAdapter. NodeAdapter and PageInfoAdapter read
 * __typename and then hand the same JSON object to the LeaderboardEntry and PageInfo fragment
 * adapters. Both are wrapped with obj(true) wherever they are used, because the buffering that
 * flag turns on is what lets them call reader.rewind(). EdgeAdapter never rewinds and is wrapped
 * with obj(false). Writing follows the same path, emitting each field name before delegating its
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object LeaderboardEntriesImpl_ResponseAdapter {
  public object LeaderboardEntriesAdapter : Adapter<LeaderboardEntries> {
    /**
     * Order matters: selectName returns a position in this list, so 0 means pageInfo and 1 means
     * edges in the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "pageInfo",
      "edges"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntries {
      var pageInfo: LeaderboardEntries.PageInfo? = null
      var edges: List<LeaderboardEntries.Edge>? = null
      // Keeps reading until selectName gives anything other than 0 or 1, so the two fields may
      // arrive in either order, and a field seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfoAdapter.obj(
              true).fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the edge adapter to each element, so an empty
          // array yields an empty list.
          1 -> edges = EdgeAdapter.obj(
              false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns an absent pageInfo or edges field into a NullPointerException instead of a
      // partially filled object.
      return LeaderboardEntries(
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    /**
     * Writes only names and values, no braces, so the caller must already have opened the
     * enclosing JSON object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries
    ) {
      writer.name("pageInfo")
      PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      EdgeAdapter.obj(
          false).list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  public object NodeAdapter : Adapter<LeaderboardEntries.Node> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntries.Node {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without __typename fails here with IllegalStateException, before any fragment
      // field is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      return LeaderboardEntries.Node(
        __typename = __typename!!,
        leaderboardEntry = LeaderboardEntryAdapters.LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object after __typename, so a Node's
      // JSON is flat rather than nested under a leaderboardEntry key.
      LeaderboardEntryAdapters.LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }

  public object PageInfoAdapter : Adapter<LeaderboardEntries.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntries.PageInfo {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Same failure as in NodeAdapter: without __typename, the fragment adapter is never reached.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      return LeaderboardEntries.PageInfo(
        __typename = __typename!!,
        pageInfo = PageInfoImpl_ResponseAdapter.PageInfoAdapter.fromJson(reader, customScalarAdapters)
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As with Node, the fragment's fields follow __typename inside the same JSON object.
      PageInfoImpl_ResponseAdapter.PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  public object EdgeAdapter : Adapter<LeaderboardEntries.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntries.Edge {
      var node: LeaderboardEntries.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because NodeAdapter rewinds the reader partway through the node object.
          0 -> node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An edge without a node field fails with NullPointerException here.
      return LeaderboardEntries.Edge(
        node = node!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Edge
    ) {
      writer.name("node")
      NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }
}
