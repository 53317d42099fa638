/*
 * Describes a GraphQL query with no variables that fetches the list of achievements, each with a
 * name, a definition and a status. Apollo takes the document, id and name from the companion
 * constants and writes no variables. It parses the JSON reply into Data through the response
 * adapter from adapter(), while rootField() supplies the compiled selections used to store the
 * result in the cache.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.Achievements as AchievementsSelections
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.Achievements_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement

class Achievements : Query<Achievements.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = Achievements_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    GameTextLocale.NoConnectionError.JSONException()
  ).selections(AchievementsSelections.selections).build()

  data class Data(
    val ngpAchievements: List<NgpAchievement>
  ) : Query.Data

  /**
   * Each entry keeps the __typename the server returns next to the fields read through the
   * achievement fragment.
   */
  data class NgpAchievement(
    val __typename: String,
    val achievement: Achievement
  )

  companion object {
    const val OPERATION_ID: String =
        "8c880fa75cec51eed63fdebcb5529a7951ba3f68006bd4618ad5314c955d17f5"

    /**
     * The fragment definitions travel in the same string as the query. Each status resolves to
     * either an unlocked form carrying unlockedAt and markedReadAt, or a locked form carrying
     * isHidden.
     */
    const val OPERATION_DOCUMENT: String =
        "query Achievements { ngpAchievements { __typename ...achievement } }  fragment achievementDefinition on NGPAchievement_Definition { title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl createdAt }  fragment achievementStatus on NGPAchievement_Status { __typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } }  fragment achievement on NGPAchievement { name definition { __typename ...achievementDefinition } status { __typename ...achievementStatus } }"

    const val OPERATION_NAME: String = "Achievements"
  }
}
