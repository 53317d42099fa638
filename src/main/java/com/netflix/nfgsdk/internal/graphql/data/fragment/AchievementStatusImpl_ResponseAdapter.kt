/*
 * Converts the AchievementStatus fragment between JSON and objects. AchievementStatusAdapter reads
 * __typename, rewinds, and depending on that type name lets ParseErrorAdapter or
 * AuthFailureErrorAdapter read the same object into the unlocked or the locked variant; the
 * variant that does not match stays null. The reader must support rewind, as the buffered object
 * opened by StatusAdapter in AchievementImpl_ResponseAdapter does. Writing puts __typename and the
 * fields of whichever variant is present into one object that the caller opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Serves only as a namespace for the three adapter objects and holds no state.
 */
class AchievementStatusImpl_ResponseAdapter {
    object AchievementStatusAdapter : Adapter<AchievementStatus> {
        /**
         * With a single name, selectName yields 0 for __typename, and any other result ends the
         * loop.
         */
        private val RESPONSE_NAMES = listOf("__typename")
        /**
         * Reads only __typename, then rewinds so each fragment adapter can re-read the same object
         * from its first field.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatus {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws IllegalStateException when the object has no __typename key, since the type
            // tests below need it to pick a fragment.
            check(__typename != null) {
                "__typename was not found"
            }
            // The loop above consumed fields, so the reader must go back to the start before
            // ParseErrorAdapter reads the object again.
            reader.rewind()
            // Set only when __typename is "NGPAchievement_Unlocked"; for any other type no fields
            // are parsed and this stays null.
            val parseError =
                if (possibleTypes("NGPAchievement_Unlocked").evaluate(
                        customScalarAdapters.variables(), __typename
                    )
                ) ParseErrorAdapter.fromJson(
                    reader,
                    customScalarAdapters
                ) else null
            // Rewind again so AuthFailureErrorAdapter also starts at the first field, whatever the
            // previous step read.
            reader.rewind()
            // possibleTypes with one name is true only for that exact type name, so with distinct
            // names at most one of parseError and authFailureError is non-null.
            val authFailureError =
                if (possibleTypes("NGPAchievement_Locked").evaluate(
                        customScalarAdapters.variables(), __typename
                    )
                ) AuthFailureErrorAdapter.fromJson(
                    reader,
                    customScalarAdapters
                ) else null
            // Example: __typename NGPAchievement_Locked with isHidden true yields parseError null
            // and authFailureError holding isHidden = true.
            return AchievementStatus(
                __typename,
                parseError,
                authFailureError
            )
        }

        /**
         * Writes __typename, then the fields of whichever fragment is present into the same
         * object; a null fragment writes nothing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementStatus) {
            // Writes without opening an object; StatusAdapter wraps this call in obj(true), which
            // supplies it.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPAchievement_Unlocked?.let { ParseErrorAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPAchievement_Locked?.let { AuthFailureErrorAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Reads the NGPAchievement_Unlocked fields from the rewound status object and writes them back
     * into an open object.
     */
    object ParseErrorAdapter : Adapter<AchievementStatus.OnNGPAchievement_Unlocked> {
        private val RESPONSE_NAMES = listOf("unlockedAt", "markedReadAt")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatus.OnNGPAchievement_Unlocked {
            // Both values hold whatever AnyAdapter produces for the JSON value, such as a string,
            // number, map or list, not a parsed date type.
            var unlockedAt: Any? = null
            var markedReadAt: Any? = null

            while (true) {
                // RESPONSE_NAMES gives the index: 0 is unlockedAt, 1 is markedReadAt; any other
                // result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> markedReadAt =
                        NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // unlockedAt is required: `!!` throws NullPointerException when the key never
            // appeared. markedReadAt may stay null.
            return AchievementStatus.OnNGPAchievement_Unlocked(
                unlockedAt!!,
                markedReadAt
            )
        }

        /**
         * Both keys are always written; markedReadAt goes out as JSON null when absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementStatus.OnNGPAchievement_Unlocked) {
            // These keys follow the __typename that AchievementStatusAdapter already wrote into
            // the same object.
            writer.name("unlockedAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
            writer.name("markedReadAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)
        }
    }

    /**
     * Reads and writes the single isHidden field of the NGPAchievement_Locked variant.
     */
    object AuthFailureErrorAdapter : Adapter<AchievementStatus.OnNGPAchievement_Locked> {
        private val RESPONSE_NAMES = listOf("isHidden")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatus.OnNGPAchievement_Locked {
            var isHidden: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
                // isHidden is required: `!!` throws NullPointerException when the key never
                // appeared.
                return AchievementStatus.OnNGPAchievement_Locked(
                    isHidden!!
                )
        }

        /**
         * isHidden is non-null in the model, so it is always written as a JSON boolean.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementStatus.OnNGPAchievement_Locked) {
            writer.name("isHidden")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)
        }
    }
}
