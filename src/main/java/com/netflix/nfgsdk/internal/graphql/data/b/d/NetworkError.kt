/*
 * Writes an AuthFailureError input value as JSON and refuses to read one. Each of the three
 * Optional fields is emitted only when it is Present, so Absent fields are left out of the object
 * entirely. The key for the error field is rebuilt on every write by transform. transform XORs a
 * character stream with mKey, mKey1 and mCb, which init sets through initKeys, and it runs under a
 * lock on sendPriority.AuthFailureError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import android.text.TextUtils
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.b.d.sendPriority
import com.netflix.nfgsdk.internal.graphql.data.b.AuthFailureError

public object NetworkError : Adapter<AuthFailureError> {
    private var mKey: Long = 0L
    private var mCb: Char = 0.toChar()
    private var mKey1: Int = 0
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError = readAuthFailureError(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AuthFailureError) {
        writeAuthFailureError(writer, customScalarAdapters, `value`)
    }

    private fun readAuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
        // fromJson always ends here, so this adapter can only serialize and never parse.
        throw IllegalStateException("Input type used in output position")
    }

    private fun writeAuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AuthFailureError) {
        // A Present wrapper holding null still writes the key, followed by a JSON null; only
        // Absent skips the key.
        if (`value`.token is Optional.Present) {
            writer.name("token")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.token)
        }
        if (`value`.error is Optional.Present) {
            writer.name(transform("", (42411 - TextUtils.indexOf("", '0', 0, 0)).toChar(), "", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1659982520, "").intern())
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.error)
        }
        if (`value`.durationMs is Optional.Present) {
            writer.name("durationMs")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, `value`.durationMs)
        }
    }

    // Decodes a string with a keyed character stream; the lock and loop state live in sendPriority.
    private fun transform(transform: String, candidate: Char, transform2: String, key: Int, transform3: String): String {
        val key2 = transform3.toCharArray()
        val key22 = transform2.toCharArray()
        val input = transform.toCharArray()
        // The loop index sendPriority.NetworkError and the scratch value sendPriority.ParseError
        // are shared static state, so this lock keeps concurrent calls from advancing each other's
        // index.
        return synchronized(sendPriority.AuthFailureError) {
            // The key arrays are cloned so the in-place updates below never change the originals;
            // each must hold at least four chars, since indices go up to 3.
            val content = key22.clone()
            val decrypted = key2.clone()
            content[0] = (candidate.code xor content[0].code).toChar()
            decrypted[2] = decrypted[2] + key
            val length = input.size
            val output = CharArray(length)
            sendPriority.NetworkError = 0
            while (sendPriority.NetworkError < length) {
                // At step 0, index2 is 2 and index3 is 3; at step 1 they are 3 and 0, so the slots
                // cycle every four characters.
                val index2 = (sendPriority.NetworkError + 2) % 4
                val index3 = (sendPriority.NetworkError + 3) % 4
                sendPriority.ParseError = ((content[sendPriority.NetworkError % 4].code * 32718 + decrypted[index2].code) % 65535).toChar()
                decrypted[index3] = ((content[index3].code * 32718 + decrypted[index2].code) / 65535).toChar()
                content[index3] = sendPriority.ParseError
                // The output length equals the input length; the XOR of longs is cut to its low 16
                // bits by toInt().toChar().
                output[sendPriority.NetworkError] = (
                content[index3].code.toLong() xor
                        input[sendPriority.NetworkError].code.toLong() xor
                        mKey xor
                        mKey1.toLong() xor
                        mCb.code.toLong() ).toInt().toChar()
                sendPriority.NetworkError++
            }
            String(output)
        }
    }

    private fun initKeys() {
        mKey1 = 0
        mCb = '\u63a2'
        mKey = 0L

    }

    init {
        initKeys()
    }
}
