/*
 * Converts the response of UnlockAchievementsMutation, a list of per-achievement unlock results,
 * between JSON and its typed model. Data reads the ngpAchievement_unlock array.
 * UnlockResultAdapter reads each element's __typename, then rewinds and reads that same element
 * once per matching type with UnlockSuccessAdapter, UnknownErrorAdapter or ArchivedErrorAdapter.
 * In both error adapters the second field name is not a literal: a private decode routine produces
 * it when the object initializes, and the writer calls decode again, so both sides must arrive at
 * the same name. Each decode runs under one lock because its loop keeps its index and working
 * values in static fields of com.b.d.values.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation

class UnlockAchievementsMutation_ResponseAdapter {
    /**
     * Top-level adapter of the mutation result; fromJson and toJson only forward to readUnlockData
     * and writeUnlockData, which can also be called directly.
     */
    object Data : Adapter<UnlockAchievementsMutation.Data> {

        /**
         * selectName returns positions in this list, so 0 means ngpAchievement_unlock.
         */
        private val responseNames: List<String> = listOf("ngpAchievement_unlock")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.Data {
            return readUnlockData(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.Data) {
            writeUnlockData(writer, customScalarAdapters, value)
        }

         /**
          * Loops until selectName reports no further listed field, and a repeated
          * ngpAchievement_unlock key would replace the list read before it.
          */
         fun readUnlockData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.Data {
            var unlockResults: List<UnlockAchievementsMutation.NgpAchievement_unlock>? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // The buffered obj adapter is needed because UnlockResultAdapter rewinds the
                    // reader to re-read each element once per fragment.
                    0 -> unlockResults = UnlockResultAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws NullPointerException when the response has no ngpAchievement_unlock field.
            return UnlockAchievementsMutation.Data(unlockResults!!)
        }

         fun writeUnlockData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.Data) {
            writer.name("ngpAchievement_unlock")
            // writeUnlockResult writes bare fields, so the obj wrapper is what opens and closes
            // each element's object.
            UnlockResultAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlock)
        }
    }

    /**
     * Adapter for one element of the result list; reading needs a rewindable reader, which the
     * buffered obj wrapper in Data supplies.
     */
    object UnlockResultAdapter : Adapter<UnlockAchievementsMutation.NgpAchievement_unlock> {

        /**
         * Only __typename is selected on the first pass, and the other fields are left for the
         * fragment readers after the rewind.
         */
        private val typenameKey: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.NgpAchievement_unlock {
            return readUnlockResult(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.NgpAchievement_unlock) {
            writeUnlockResult(writer, customScalarAdapters, value)
        }

         fun readUnlockResult(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.NgpAchievement_unlock {
            var typename: String? = null
            var unlockSuccess: UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess? = null
            var unknownError: UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError? = null
            var archivedError: UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError? = null

            while (true) {
                when (reader.selectName(typenameKey)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every fragment match below depends on the typename, so a response without __typename
            // fails here instead of yielding an empty result.
            checkNotNull(typename) { "__typename was not found" }
            // Rewinding before each fragment lets every fragment reader see the whole object from
            // its start.
            reader.rewind()
            // A fragment is read only when the typename is one of its possible types, so at most
            // the matching fragments are non-null and the others stay null.
            if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(customScalarAdapters.variables(), typename)) {
                unlockSuccess = UnlockSuccessAdapter.readUnlockSuccess(reader, customScalarAdapters)
            }

            // Rewinds again because the success reader, if it ran, consumed the object up to its
            // end.
            reader.rewind()
            if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), typename)) {
                unknownError = UnknownErrorAdapter.readUnknownError(reader, customScalarAdapters)
            }

            // Every fragment read has its own rewind in front of it, so the order of the three
            // checks does not change what each reader sees.
            reader.rewind()
            if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(customScalarAdapters.variables(), typename)) {
                archivedError = ArchivedErrorAdapter.readArchivedError(reader, customScalarAdapters)
            }

            // Example: an element with __typename NGPAchievement_ArchivedAchievementError passes
            // only the third check, so unlockSuccess and unknownError stay null and archivedError
            // is filled.
            return UnlockAchievementsMutation.NgpAchievement_unlock(
                typename,
                unlockSuccess,
                unknownError,
                archivedError
            )
        }

         fun writeUnlockResult(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.NgpAchievement_unlock) {
            // Fields are written flat into the enclosing object, with no begin or end of their
            // own. Only fragments that are non-null add their fields.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragments are written in the same order they are read: success, then unknown error,
            // then archived error.
            if (value.onNGPAchievement_UnlockSuccess != null) {
                UnlockSuccessAdapter.writeUnlockSuccess(writer, customScalarAdapters, value.onNGPAchievement_UnlockSuccess)
            }
            if (value.onNGPAchievement_UnknownAchievementError != null) {
                UnknownErrorAdapter.writeUnknownError(writer, customScalarAdapters, value.onNGPAchievement_UnknownAchievementError)
            }
            if (value.onNGPAchievement_ArchivedAchievementError != null) {
                ArchivedErrorAdapter.writeArchivedError(writer, customScalarAdapters, value.onNGPAchievement_ArchivedAchievementError)
            }
        }
    }

    /**
     * Reads and writes the success fragment's three fields inside the element object itself; it
     * never opens or closes an object.
     */
    object UnlockSuccessAdapter : Adapter<UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess> {

        /**
         * Indices for selectName: 0 is achievementName, 1 is idempotentKey and 2 is unlockedAt,
         * matching the when branches.
         */
        private val responseNames: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess {
            return readUnlockSuccess(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess) {
            writeUnlockSuccess(writer, customScalarAdapters, value)
        }

         fun readUnlockSuccess(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess {
            var achievementName: String? = null
            var idempotentKey: String? = null
            var unlockedAt: Any? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The scalar is read as untyped JSON, so its value is whatever the JSON held
                    // (a string, number, map or list).
                    2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are required. Any of them missing throws NullPointerException.
            return UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess(
                achievementName!!,
                idempotentKey!!,
                unlockedAt!!
            )
        }

        
         /**
          * Writes the same three keys that readUnlockSuccess selects, so its output can be read
          * back by that method.
          */
         fun writeUnlockSuccess(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess) {
            writer.name("achievementName")
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            writer.name("idempotentKey")
            StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
            writer.name("unlockedAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
        }
    }

    /**
     * Reads the archived-achievement error fragment: a required achievementName and a second,
     * nullable string field whose key comes from decode.
     */
    object ArchivedErrorAdapter : Adapter<UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError> {

        // Must be initialized before responseNames, which is decoded with it.
        private val keyTable: IntArray = intArrayOf(327127467, 343123617, 1596352913, 2064969941, -1704416649, 1185058246, -1219173754, 530464143, -750504296, 962219635, 198528121, 1859870477, -588031562, 455738190, 1092973935, -874113170, 685160618, 509420024)

        /**
         * Built the first time the object is used, which runs decode once under the shared lock;
         * index 0 is achievementName and index 1 the decoded key, matching the when branches in
         * readArchivedError, and intern returns the canonical instance of that string.
         * ViewConfiguration is an Android framework class, so initializing this object needs the
         * Android runtime.
         */
        private val responseNames: List<String> = listOf("achievementName", decode(intArrayOf(-1921866693, 1852910058, -624509330, -288594826), (ViewConfiguration.getWindowTouchSlop() shr 8) + 7).intern())

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError {
            return readArchivedError(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError) {
            writeArchivedError(writer, customScalarAdapters, value)
        }

         fun readArchivedError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError {
            var achievementName: String? = null
            var secondField: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // This field is nullable, so a missing or null value leaves secondField null
                    // instead of failing.
                    1 -> secondField = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only achievementName is required. A missing one throws NullPointerException.
            return UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError(
                achievementName!!,
                secondField
            )
        }

         /**
          * Writes the keys in the order the reader lists them, rebuilding the second key through
          * decode on every call, so each write takes the shared lock.
          */
         fun writeArchivedError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError) {
            writer.name("achievementName")
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            // This length expression must produce the same value as the one used to build
            // responseNames, so the written key matches the name the reader selects.
            writer.name(decode(intArrayOf(-1921866693, 1852910058, -624509330, -288594826), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 7).intern())
            // A null value is written as an explicit JSON null, which the reader turns back into
            // null.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }

        // Decrypts packed int pairs with the shared block cipher state in com.b.d.values.
        private fun decode(keys: IntArray, length: Int): String {
            // Everything the loop touches (the block index and both halves) lives in shared static
            // fields of com.b.d.values, so every decode must hold this same lock or two concurrent
            // calls would corrupt each other's state.
            return synchronized(com.b.d.values.AuthFailureError) {
                // One 4-char block buffer, reused first to split the two input ints and then to
                // hold the two output ints of each pass.
                val chunk = CharArray(4)
                // Each int yields two chars, so 4 input ints give an 8-char buffer. Only the first
                // `length` chars become the string, so `length` must not exceed keys.size * 2 or
                // the String constructor throws.
                val result = CharArray(keys.size shl 1)
                // Works on a copy, so keyTable keeps the same contents for every decode no matter
                // what the calls on exKey do to their argument.
                val exKey = keyTable.copyOf()
                // The block index is a static field that the previous decode left at the end of
                // its input, so without this reset the loop would not run at all.
                com.b.d.values.JSONException = 0
                // Each pass consumes two ints as one block, so keys.size must be even. An odd size
                // would read keys[keys.size] and throw.
                while (com.b.d.values.JSONException < keys.size) {
                    // toChar keeps only the low 16 bits, so shr and ushr give the same char; for
                    // example 0x80000001 shr 16 is 0xFFFF8000, and toChar yields 0x8000 as ushr
                    // would.
                    chunk[0] = (keys[com.b.d.values.JSONException] shr 16).toChar()
                    chunk[1] = keys[com.b.d.values.JSONException].toChar()
                    chunk[2] = (keys[com.b.d.values.JSONException + 1] shr 16).toChar()
                    chunk[3] = keys[com.b.d.values.JSONException + 1].toChar()
                    // The two 16-bit chars put the original int back together. For example,
                    // 0x12345678 splits into 0x1234 and 0x5678, and (0x1234 shl 16) + 0x5678 gives
                    // 0x12345678 again.
                    com.b.d.values.NoConnectionError = (chunk[0].code shl 16) + chunk[1].code
                    com.b.d.values.NetworkError = (chunk[2].code shl 16) + chunk[3].code
                    // Called with the working copy before each block's rounds and again after the
                    // output chars are taken, so the rounds read exKey as these calls leave it.
                    com.b.d.values.NetworkError(exKey)
                    // There are 16 rounds keyed by exKey[0..15]. The two remaining table entries,
                    // exKey[16] and exKey[17], are applied once after the loop, which is why
                    // keyTable must hold exactly 18 ints.
                    for (r in 0 until 16) {
                        // Each round xors the left half with that round's key word, passes it
                        // through com.b.d.values.NoConnectionError, xors the result into the right
                        // half, and then swaps the halves.
                        com.b.d.values.NoConnectionError = com.b.d.values.NoConnectionError xor exKey[r]
                        com.b.d.values.NetworkError = com.b.d.values.NoConnectionError(com.b.d.values.NoConnectionError) xor com.b.d.values.NetworkError
                        val temp = com.b.d.values.NoConnectionError
                        com.b.d.values.NoConnectionError = com.b.d.values.NetworkError
                        com.b.d.values.NetworkError = temp
                    }
                    // This extra swap cancels the swap made at the end of the last round before
                    // the final two key words are applied.
                    val temp = com.b.d.values.NoConnectionError
                    com.b.d.values.NoConnectionError = com.b.d.values.NetworkError
                    com.b.d.values.NetworkError = temp
                    // After the swap is undone, the right half takes exKey[16] and the left half
                    // takes exKey[17].
                    com.b.d.values.NetworkError = com.b.d.values.NetworkError xor exKey[16]
                    com.b.d.values.NoConnectionError = com.b.d.values.NoConnectionError xor exKey[17]
                    val originalLeft = com.b.d.values.NoConnectionError
                    val originalRight = com.b.d.values.NetworkError
                    // Each half splits back into a high and a low char; for example 0x12AB34CD
                    // gives 0x12AB and 0x34CD.
                    chunk[0] = (com.b.d.values.NoConnectionError ushr 16).toChar()
                    chunk[1] = com.b.d.values.NoConnectionError.toChar()
                    chunk[2] = (com.b.d.values.NetworkError ushr 16).toChar()
                    chunk[3] = com.b.d.values.NetworkError.toChar()
                    com.b.d.values.NetworkError(exKey)
                    // The block index advances by 2 ints, so the output offset (index shl 1)
                    // advances by 4 chars. With 4 ints the two blocks fill chars 0..3 and 4..7.
                    result[com.b.d.values.JSONException shl 1] = chunk[0]
                    result[(com.b.d.values.JSONException shl 1) + 1] = chunk[1]
                    result[(com.b.d.values.JSONException shl 1) + 2] = chunk[2]
                    result[(com.b.d.values.JSONException shl 1) + 3] = chunk[3]
                    // Moves to the next pair. With 4 input ints the loop runs at index 0 and 2 and
                    // exits at 4, the value the next decode resets.
                    com.b.d.values.JSONException += 2
                }
                // A length of 0 gives an empty string, and a negative length throws
                // IndexOutOfBoundsException.
                String(result, 0, length)
            }
        }
    }

    /**
     * Reads the unknown-achievement error fragment with the same layout as ArchivedErrorAdapter,
     * but with its own key table and encoded input ints for the second key.
     */
    object UnknownErrorAdapter : Adapter<UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError> {

        // Must be initialized before responseNames, which is decoded with it.
        private val keyTable: IntArray = intArrayOf(1140207587, 917226064, 157888708, 1562945649, -1617437712, -1023803465, 439275595, -700631784, 786766262, 637261175, 1663397958, 1010781235, 1929348925, -354956719, 1541796604, -1597441569, -736978306, -1872192198)

        /**
         * This length expression and the one in writeUnknownError must give the same number.
         * TextUtils and Gravity are Android framework classes, so initializing this object needs
         * the Android runtime.
         */
        private val responseNames: List<String> = listOf("achievementName", decode(intArrayOf(1583793024, 833183100, 129961280, -922098839), 7 - TextUtils.indexOf("", "", 0)).intern())

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError {
            return readUnknownError(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError) {
            writeUnknownError(writer, customScalarAdapters, value)
        }

         fun readUnknownError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError {
            var achievementName: String? = null
            var secondField: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // This field is nullable, so a missing or null value leaves secondField null
                    // instead of failing.
                    1 -> secondField = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only achievementName is required. A missing one throws NullPointerException.
            return UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError(
                achievementName!!,
                secondField
            )
        }

         /**
          * Also calls decode on every write, taking the shared lock each time.
          */
         fun writeUnknownError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError) {
            writer.name("achievementName")
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            // This length expression must produce the same value as the one used to build
            // responseNames, so the written key matches the name the reader selects.
            writer.name(decode(intArrayOf(1583793024, 833183100, 129961280, -922098839), 7 - Gravity.getAbsoluteGravity(0, 0)).intern())
            // A null message is written as an explicit JSON null.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }

        // Decrypts packed int pairs with the shared block cipher state in com.b.d.values.
        private fun decode(keys: IntArray, length: Int): String {
            // Everything the loop touches (the block index and both halves) lives in shared static
            // fields of com.b.d.values, so every decode must hold this same lock or two concurrent
            // calls would corrupt each other's state.
            return synchronized(com.b.d.values.AuthFailureError) {
                // Follows the same steps as ArchivedErrorAdapter.decode and differs only in
                // keyTable; chunk carries each block in and then out.
                val chunk = CharArray(4)
                // Two chars per input int; for the 4 ints passed here that is 8 chars, of which
                // the first length are kept.
                val result = CharArray(keys.size shl 1)
                // Works on a copy, so keyTable keeps the same contents for every decode no matter
                // what the calls on exKey do to their argument.
                val exKey = keyTable.copyOf()
                // Reset because the index is static, and the previous decode from either adapter
                // left it at the end of its input.
                com.b.d.values.JSONException = 0
                // Each pass consumes two ints as one block, so keys.size must be even. An odd size
                // would read keys[keys.size] and throw.
                while (com.b.d.values.JSONException < keys.size) {
                    // Splits each input int into its high and low 16 bits, which are joined back
                    // just below.
                    chunk[0] = (keys[com.b.d.values.JSONException] shr 16).toChar()
                    chunk[1] = keys[com.b.d.values.JSONException].toChar()
                    chunk[2] = (keys[com.b.d.values.JSONException + 1] shr 16).toChar()
                    chunk[3] = keys[com.b.d.values.JSONException + 1].toChar()
                    // Example: high char 0x1234 and low char 0x5678 rebuild the int 0x12345678.
                    com.b.d.values.NoConnectionError = (chunk[0].code shl 16) + chunk[1].code
                    com.b.d.values.NetworkError = (chunk[2].code shl 16) + chunk[3].code
                    // Called on the working copy before the rounds and again after the output
                    // chars are taken.
                    com.b.d.values.NetworkError(exKey)
                    // The 16 rounds use exKey[0] through exKey[15], and exKey[16] and exKey[17]
                    // are used after the loop, so keyTable needs 18 entries.
                    for (r in 0 until 16) {
                        com.b.d.values.NoConnectionError = com.b.d.values.NoConnectionError xor exKey[r]
                        com.b.d.values.NetworkError = com.b.d.values.NoConnectionError(com.b.d.values.NoConnectionError) xor com.b.d.values.NetworkError
                        val temp = com.b.d.values.NoConnectionError
                        com.b.d.values.NoConnectionError = com.b.d.values.NetworkError
                        com.b.d.values.NetworkError = temp
                    }
                    // Swaps back the halves exchanged by the last round.
                    val temp = com.b.d.values.NoConnectionError
                    com.b.d.values.NoConnectionError = com.b.d.values.NetworkError
                    com.b.d.values.NetworkError = temp
                    // Final key words: exKey[16] goes into the right half and exKey[17] into the
                    // left.
                    com.b.d.values.NetworkError = com.b.d.values.NetworkError xor exKey[16]
                    com.b.d.values.NoConnectionError = com.b.d.values.NoConnectionError xor exKey[17]
                    val originalLeft = com.b.d.values.NoConnectionError
                    val originalRight = com.b.d.values.NetworkError
                    // Writes the halves back as four chars, high bits first.
                    chunk[0] = (com.b.d.values.NoConnectionError ushr 16).toChar()
                    chunk[1] = com.b.d.values.NoConnectionError.toChar()
                    chunk[2] = (com.b.d.values.NetworkError ushr 16).toChar()
                    chunk[3] = com.b.d.values.NetworkError.toChar()
                    com.b.d.values.NetworkError(exKey)
                    // The output offset is twice the block index, so block 0 fills chars 0 to 3
                    // and block 2 fills chars 4 to 7.
                    result[com.b.d.values.JSONException shl 1] = chunk[0]
                    result[(com.b.d.values.JSONException shl 1) + 1] = chunk[1]
                    result[(com.b.d.values.JSONException shl 1) + 2] = chunk[2]
                    result[(com.b.d.values.JSONException shl 1) + 3] = chunk[3]
                    // Steps by 2 because each block uses two input ints.
                    com.b.d.values.JSONException += 2
                }
                // Keeps the first length chars; a length above the buffer size or below zero
                // throws IndexOutOfBoundsException.
                String(result, 0, length)
            }
        }
    }
}
