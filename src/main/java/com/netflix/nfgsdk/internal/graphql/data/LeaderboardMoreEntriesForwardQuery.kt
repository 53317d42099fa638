/*
 * Defines the forward-paging leaderboard query for Apollo: the variables sent, the document text
 * and id, and the nested classes the response fills. Request building goes through
 * serializeVariables to this query's variables adapter. Reading goes through adapter() into Data,
 * then the leaderboard, its inline-fragment fields and the moreEntries connection. It differs from
 * the backward query only in using first and after, and in where its selections come from.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.LeaderboardMoreEntriesForwardQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardMoreEntriesForwardQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardMoreEntriesForwardQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * Forward paging query: `first` limits how many entries follow the `after` cursor. Both may be
 * null, matching the nullable Int and String variables declared in DOCUMENT.
 */
class LeaderboardMoreEntriesForwardQuery(
  val leaderboardName: String,
  val first: Int?,
  val after: String?,
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {
  /**
   * As data classes, these get equals, hashCode, toString and copy over every constructor value. A
   * null ngpLeaderboard means the server returned null for that field.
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
   * moreEntries is nullable, so a leaderboard that matched the fragment can still come back with
   * no entries connection.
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
     * The delegate must write leaderboardName, first and after under the names used in DOCUMENT.
     */
    LeaderboardMoreEntriesForwardQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesForwardQuery_ResponseAdapter.Data.obj()

  /**
   * Uses LeaderboardMoreEntriesForwardQuerySelections, which must describe the same fields as
   * DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", GameTextLocale.NoConnectionError.JSONException())
      .selections(LeaderboardMoreEntriesForwardQuerySelections.selections()).build()

  override fun document(): String = DOCUMENT

  /**
   * Equality covers exactly the three variables, so two requests for the same page compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesForwardQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    if (first != other.first) return false
    if (after != other.after) return false

    return true
  }

  /**
   * A null variable adds 0. With first and after both null the result is
   * leaderboardName.hashCode() * 961.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    // Example: first 20 and after null give (h * 31 + 20) * 31, where h is
    // leaderboardName.hashCode().
    result = 31 * result + (first?.hashCode() ?: 0)
    result = 31 * result + (after?.hashCode() ?: 0)
    return result
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Lists all three variables, and a null variable is printed as null.
   */
  override fun toString(): String = "LeaderboardMoreEntriesForwardQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

  companion object {
    /**
     * Must stay in step with DOCUMENT, since id() reports this value for the operation.
     */
    const val OPERATION_ID: String = "2ca1430e06805d437af895cac5cede54e8de288d9e8971645afec7dc5f7c5281"

    /**
     * Holds the query and every fragment it spreads, nested ones included. Removing one leaves a
     * spread with no definition.
     */
    const val DOCUMENT: String = "query LeaderboardMoreEntriesForward(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * Must match the operation name written in DOCUMENT.
     */
    const val OPERATION_NAME: String = "LeaderboardMoreEntriesForward"
  }
}
