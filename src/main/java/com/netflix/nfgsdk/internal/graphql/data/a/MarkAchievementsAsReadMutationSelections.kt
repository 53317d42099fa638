/*
 * Builds, once while the object loads, the Apollo compiled selection tree for the
 * ngpAchievement_unlockedMarkAsRead mutation and returns it from selections(). Three per-outcome
 * field lists feed achievementResultSelections, which branches on __typename into one success
 * fragment and two error fragments. That list sits under the top-level field, which takes the
 * input variable. Two field names are not literals but come from decode, which reads stringKey.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.Color
import android.view.MotionEvent

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.endSession

object MarkAchievementsAsReadMutationSelections {
    // Opaque-predicate state; with these start values none of the checks below ever throws.
    private var flowState: Int = 0
    private var flowCounter: Int = 1

    // Key used to decode the obfuscated field names.
    private var stringKey: Long = 0

    /**
     * Object initializers run in textual order, so this block must stay above the first property
     * that calls decode, or decode would run before initStringKey has set stringKey.
     */
    init {
        initStringKey()
    }

    /**
     * Read for NGPAchievement_MarkAsReadSuccess; all three fields are declared non-null, unlike
     * the second field of each error list.
     */
    private val markAsReadSuccessSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "achievementName",
                type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
            ).build(),
            CompiledField.Builder(
                name = "idempotentKey",
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
            ).build(),
            CompiledField.Builder(
                name = "readAt",
                type = com.netflix.nfgsdk.internal.graphql.data.b.EventSender.AuthFailureError.NoConnectionError().notNull()
            ).build()
        )

    /**
     * Read for NGPAchievement_UnknownAchievementError. Its second field is nullable, and its name
     * is decoded once during initialization and then interned.
     */
    private val unknownAchievementSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "achievementName",
                type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
            ).build(),
            CompiledField.Builder(
                name = decode("", -1 - MotionEvent.axisFromString("")).intern(),
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
            ).build()
        )

    /**
     * Read for NGPAchievement_AchievementLockedError; same shape as the unknown-achievement list,
     * with its own decoded field name.
     */
    private val lockedAchievementSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "achievementName",
                type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
            ).build(),
            CompiledField.Builder(
                name = decode("", Color.alpha(0)).intern(),
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
            ).build()
        )

    /**
     * Each fragment names a single possible type, so at most one of the three branches applies to
     * any element of the result.
     */
    private val achievementResultSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_MarkAsReadSuccess",
                possibleTypes = listOf("NGPAchievement_MarkAsReadSuccess")
            ).selections(
                selections = markAsReadSuccessSelections
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_UnknownAchievementError",
                possibleTypes = listOf("NGPAchievement_UnknownAchievementError")
            ).selections(
                selections = unknownAchievementSelections
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_AchievementLockedError",
                possibleTypes = listOf("NGPAchievement_AchievementLockedError")
            ).selections(
                selections = lockedAchievementSelections
            ).build()
        )

    /**
     * A non-null list of non-null elements, each read through achievementResultSelections. The
     * input argument is bound to an operation variable of the same name, which the operation must
     * declare.
     */
    private val ngpAchievementSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "ngpAchievement_unlockedMarkAsRead",
                type = endSession.JSONException.JSONException().notNull().list().notNull()
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "input",
                        value = CompiledVariable("input")
                    )
                )
            ).selections(
                selections = achievementResultSelections
            ).build()
        )

    init {
        val step = flowState + 61
        flowCounter = step % 128
        if (step % 2 == 0) {
            val missing: Array<Any>? = null
            missing!!.size
        }
    }

    @JvmStatic
    fun selections(): List<CompiledSelection> {
        val step = flowState + 61
        flowCounter = step % 128
        val result = ngpAchievementSelections
        // Starting from flowState 0: step is 61, flowCounter becomes 61 and next is 128. flowState
        // returns to 0 and the even test returns early, so every call repeats this path and yields
        // the same list.
        val next = flowCounter + 67
        flowState = next % 128
        if (next % 2 == 0) {
            return result
        }
        val zero = 0
        val unused = 64 / zero
        return result
    }

    /**
     * Builds a string from the char array that ServerError.AuthFailureError makes from stringKey,
     * the encoded chars and seed. The first four chars serve only as XOR operands and are left out
     * of the result. Each char at index i from 4 up is XORed with buffer[i % 4] and with (i - 4) *
     * stringKey, narrowed to Int and then to Char.
     */
    private fun decode(encoded: String?, seed: Int): String {
        val chars = encoded?.toCharArray()
        // The loop index and offset live in shared static fields of ServerError, so this lock
        // keeps concurrent decode calls from overwriting each other's position.
        val decoded = synchronized(com.b.d.ServerError.NetworkError) {
            val buffer = com.b.d.ServerError.AuthFailureError(stringKey, chars, seed)
            com.b.d.ServerError.AuthFailureError = 4
            while (com.b.d.ServerError.AuthFailureError < buffer.size) {
                com.b.d.ServerError.ParseError = com.b.d.ServerError.AuthFailureError - 4
                buffer[com.b.d.ServerError.AuthFailureError] =
                    ((buffer[com.b.d.ServerError.AuthFailureError].code xor buffer[com.b.d.ServerError.AuthFailureError % 4].code).toLong()
                        xor (com.b.d.ServerError.ParseError * stringKey)).toInt().toChar()
                com.b.d.ServerError.AuthFailureError++
            }
            // The buffer must hold at least four chars, or this offset and length form an invalid
            // range.
            String(buffer, 4, buffer.size - 4)
        }
        return decoded
    }

    /**
     * Called only from the first init block, and the only writer of stringKey after its
     * initializer.
     */
    private fun initStringKey() {
        stringKey = -2749446770156978734L
    }
}
