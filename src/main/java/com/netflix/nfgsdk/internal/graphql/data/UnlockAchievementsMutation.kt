/*
 * Defines a GraphQL mutation that sends a list of achievement unlock inputs and reads back a list
 * of results, each typed as a success, an unknown-achievement error or an archived-achievement
 * error. The Apollo runtime reads the operation's identity from id, document and name, writes the
 * input list through serializeVariables, and parses the reply into Data with the adapter from
 * adapter(). Each result keeps its __typename and has one nullable field per possible result type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.UnlockAchievementsMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAchievement_UnlockInput
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.UnlockAchievementsMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.UnlockAchievementsMutation_VariablesAdapter

/**
 * unlockAchievements Mutation
 *
 * [input] - A list of unlock achievement inputs.
 */
@Suppress("Wrapper", "SpellCheckingInspection")
data class UnlockAchievementsMutation(
        val input: List<NGPAchievement_UnlockInput>
) : Mutation<UnlockAchievementsMutation.Data> {
    /**
     * Returns the companion constant, so every instance reports the same id whatever its input.
     */
    override fun id(): String = OPERATION_ID

    /**
     * The nested data classes mirror this document's selection set, so the two must be changed
     * together.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Fields selected on NGPAchievement_UnlockSuccess.
     */
    data class OnNGPAchievement_UnlockSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val unlockedAt: Any,
    )

    /**
     * Discriminated union of possible achievement unlock responses.
     */
    data class NgpAchievement_unlock(
        val __typename: String,
        val onNGPAchievement_UnlockSuccess: OnNGPAchievement_UnlockSuccess?,
        val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
        val onNGPAchievement_ArchivedAchievementError: OnNGPAchievement_ArchivedAchievementError?,
    )

    /**
     * Fields selected on NGPAchievement_UnknownAchievementError.
     */
    data class OnNGPAchievement_UnknownAchievementError(
        val achievementName: String,
        val message: String?,
    )

    /**
     * Fields selected on NGPAchievement_ArchivedAchievementError.
     */
    data class OnNGPAchievement_ArchivedAchievementError(
        val achievementName: String,
        val message: String?,
    )

    /**
     * The single property matches the root field ngpAchievement_unlock in OPERATION_DOCUMENT.
     */
    data class Data(
        val ngpAchievement_unlock: List<NgpAchievement_unlock>,
    ) : Mutation.Data

    /**
     * obj() wraps the generated response adapter so that it reads a JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = UnlockAchievementsMutation_ResponseAdapter.Data.obj()

    // Root "data" field with the selection set of this operation
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = getSession.ParseError.NoConnectionError()
    ).selections(
        UnlockAchievementsMutationSelections.AuthFailureError()
    )
                    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the input list as the $input variable, which the document declares as a non-null
        // list of non-null entries; an empty list is still sent.
        UnlockAchievementsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID: String = "b72eed96272a5aa4da6ef9fc1085e1321ce1b2380646731a6a2154d4902cd01f"

        /**
         * The dollar signs are escaped so Kotlin writes a literal $input instead of interpolating
         * a value.
         */
        const val OPERATION_DOCUMENT: String = "mutation unlockAchievements(\$input: [NGPAchievement_UnlockInput!]!) { ngpAchievement_unlock(input: \$input) { __typename ... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_ArchivedAchievementError { achievementName message } } }"

        /**
         * Must match the operation name written inside OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "unlockAchievements"
    }
}
