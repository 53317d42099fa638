/*
 * Defines the backward-paging leaderboard query for Apollo: the variables it sends, the document
 * text and id, and the nested Data classes its response is read into. serializeVariables and
 * adapter hand the work to this query's variables and response adapters, and rootField names the
 * selections that describe the response shape. A response is read from Data down through the
 * leaderboard, its inline-fragment fields and the moreEntries connection. Any of these may be null
 * except the fragment itself.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.NgpLeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardMoreEntriesBackwardQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * Backward paging query: `last` limits how many entries precede the `before` cursor. Both may be
 * null, matching the nullable Int and String variables declared in DOCUMENT.
 */
class LeaderboardMoreEntriesBackwardQuery(
  val leaderboardName: String,
  val last: Int?,
  val before: String?,
) : Query<LeaderboardMoreEntriesBackwardQuery.Data> {
  /**
   * Data classes give equals, hashCode and copy over all constructor values. A null ngpLeaderboard
   * means the server returned null for that field.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is null when __typename names another type, because name and moreEntries are
   * selected through an inline fragment on NGPLeaderboard.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  /**
   * name is non-null once the fragment matches. moreEntries is nullable, so a matched leaderboard
   * can still carry no entries.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?,
  )

  /**
   * leaderboardEntries carries the leaderboardEntries fragment selection, whose pageInfo holds the
   * cursors for requesting further pages.
   */
  data class MoreEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries,
  )

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                                  ) {
    /**
     * The delegate must write leaderboardName, last and before under the names declared in
     * DOCUMENT.
     */
    LeaderboardMoreEntriesBackwardQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardMoreEntriesBackwardQuery_ResponseAdapter.Data.obj()

  /**
   * Selections come from NgpLeaderboardEntries.ngpLeaderboard() rather than a query-specific
   * selections object. They must describe the same fields as DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", GameTextLocale.NoConnectionError.JSONException())
      .selections(NgpLeaderboardEntries.ngpLeaderboard()).build()

  override fun document(): String = DOCUMENT

  /**
   * Equality covers exactly the three variables, so two requests for the same page compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesBackwardQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    if (last != other.last) return false
    if (before != other.before) return false

    return true
  }

  /**
   * A null variable adds 0. With last and before both null the result is
   * leaderboardName.hashCode() * 961.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    // Example: last 10 and before null give (h * 31 + 10) * 31, where h is
    // leaderboardName.hashCode().
    result = 31 * result + (last?.hashCode() ?: 0)
    result = 31 * result + (before?.hashCode() ?: 0)
    return result
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "LeaderboardMoreEntriesBackwardQuery(leaderboardName=$leaderboardName, last=$last, before=$before)"

  companion object {
    /**
     * Must stay in step with DOCUMENT, since id() reports this value for the operation.
     */
    const val OPERATION_ID: String = "81aa98fbcea810b200f7b4ef5be8550b2a16eece1f1f0cdec510c11b4f674dfb"

    /**
     * Every fragment spread here, including the nested pageInfo and publicUser, is defined in the
     * same string.
     */
    const val DOCUMENT: String = "query LeaderboardMoreEntriesBackward(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * Must match the name after the query keyword in DOCUMENT.
     */
    const val OPERATION_NAME: String = "LeaderboardMoreEntriesBackward"
  }
}
