/*
 * Defines the top-entries leaderboard query for Apollo and the classes its response is read into.
 * Apollo takes the text, id and name from the companion constants, writes the two variables
 * through serializeVariables, and reads the reply through adapter(). The reply fills Data, then
 * NgpLeaderboard, OnNGPLeaderboard and TopEntries, each with hand-written equals, hashCode and
 * toString. Unlike the paging queries, both variables are required, so the request is always
 * bounded by maxEntries.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import java.io.IOException

/**
 * The suppressions only silence lint and compiler warnings about naming, qualifiers and unused
 * members; they change no behaviour.
 */
@Suppress(
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "SpellCheckingInspection",
  "PropertyName",
  "LocalVariableName",
  "EnumEntryName",
  "ClassName",
  "unused",
)
/**
 * Query LeaderboardTopEntries. Both variables are declared non-null in OPERATION_DOCUMENT, and
 * maxEntries is passed as topEntries(first:), so it limits how many entries are requested.
 */
public class LeaderboardTopEntriesQuery(
  public val leaderboardName: String,
  public val maxEntries: Int,
) : Query<LeaderboardTopEntriesQuery.Data> {
  /**
   * id, document and name return companion constants, so the variables never change the text or id
   * that is sent.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing the variables is delegated. The JSON names written must match $leaderboardName and
    // $maxEntries in OPERATION_DOCUMENT.
    com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardTopEntriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so the response data is read as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardTopEntriesQuery_ResponseAdapter.Data.obj()

  /**
   * The root type here is GameTextLocale.JSONException(), not the NoConnectionError variant that
   * the paging queries use.
   */
  public override fun rootField(): CompiledField {
    // These selections describe the same fields as OPERATION_DOCUMENT and must change with it.
    return CompiledField.Builder("data", GameTextLocale.JSONException())
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.LeaderboardTopEntriesQuerySelections.selections())
      .build()
  }

  /**
   * The same leaderboard asked for with a different maxEntries is a different, unequal query.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardTopEntriesQuery) return false

    if (leaderboardName != other.leaderboardName) return false
    if (maxEntries != other.maxEntries) return false

    return true
  }

  /**
   * Hash over both variables. For leaderboardName "a" (hash 97) and maxEntries 10, the result is
   * 97 * 31 + 10 = 3017.
   */
  public override fun hashCode(): Int = leaderboardName.hashCode() * 31 + maxEntries.hashCode()

  public override fun toString(): String = "LeaderboardTopEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  /**
   * A plain class rather than a data class, so it has no copy or componentN functions.
   */
  public class Data(public val ngpLeaderboard: NgpLeaderboard?) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
  
      // The comparison is null-safe, so two Data values that both hold a null leaderboard are
      // equal.
      if (ngpLeaderboard != other.ngpLeaderboard) return false
  
      return true
    }
  
    /**
     * A null leaderboard hashes to 0.
     */
    public override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0
  
    /**
     * Prints the whole nested tree, since each level's toString shown here prints the next level.
     */
    public override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  /**
   * __typename is always selected. onNGPLeaderboard is filled only when the returned type is
   * NGPLeaderboard and is null for any other type.
   */
  public class NgpLeaderboard(
    public val __typename: String,
    /**
     * Fields specific to the NGPLeaderboard type
     */
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboard) return false
  
      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false
  
      return true
    }
  
    /**
     * Example: a __typename hashing to 5 with onNGPLeaderboard null gives 5 * 31 + 0 = 155.
     */
    public override fun hashCode(): Int = __typename.hashCode() * 31 + (onNGPLeaderboard?.hashCode() ?: 0)
  
    public override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  /**
   * topEntries can be null even when the leaderboard itself was returned.
   */
  public class OnNGPLeaderboard(
    /**
     * The name of the leaderboard.
     */
    public val name: String,
    public val topEntries: TopEntries?,
  ) {
    /**
     * Two leaderboards that both lack topEntries are compared on name alone.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false
  
      if (name != other.name) return false
      if (topEntries != other.topEntries) return false
  
      return true
    }
  
    /**
     * Example: a name hashing to 2 and topEntries hashing to 9 give 2 * 31 + 9 = 71.
     */
    public override fun hashCode(): Int = name.hashCode() * 31 + (topEntries?.hashCode() ?: 0)
  
    public override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
  }

  /**
   * leaderboardEntries holds the leaderboardEntries fragment, which is page info plus edges of
   * entries.
   */
  public class TopEntries(
    public val __typename: String,
    public val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TopEntries) return false
  
      if (__typename != other.__typename) return false
      // The fragment's own equals decides whether two entry sets match.
      if (leaderboardEntries != other.leaderboardEntries) return false
  
      return true
    }
  
    public override fun hashCode(): Int = __typename.hashCode() * 31 + leaderboardEntries.hashCode()
  
    public override fun toString(): String = "TopEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
  }

  /**
   * The constants are compile-time values, so Kotlin callers get them inlined.
   */
  public companion object {
    /**
     * The query text carries every fragment it spreads, including nested ones. Dropping one leaves
     * a spread with no definition.
     */
    public const val OPERATION_DOCUMENT: String =
        "query LeaderboardTopEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * Returned by id(). Must be regenerated whenever OPERATION_DOCUMENT changes.
     */
    public const val OPERATION_ID: String =
        "7bf5b4e8bd8bc2bf4ab8147c332aaabb5bf18bf16bf69e92c4568b87c9943533"

    /**
     * Must match the name after the query keyword in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "LeaderboardTopEntries"
  }
}
