/*
 * Builds, once at object initialization, the compiled selection tree for the nullable ngpLogout
 * field and returns it from ngpLogoutSelections. The tree selects __typename and two
 * type-conditioned fragments, so a response carries either the success fields or a failure reason.
 * One success field name is computed by decode rather than written as a literal.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.view.KeyEvent
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLogoutType
import com.netflix.nfgsdk.internal.graphql.data.b.StringType

object NgpLogoutSelections {
    // Substitution table and its row width used by decode()
    private val substitutionTable: CharArray = charArrayOf()
    /**
     * Declared above the selection lists because object properties initialize top to bottom, and
     * decode, which runs while __successFields is built, reads both of these values.
     */
    private val tableWidth: Char = '\u0003'

    /**
     * The second field name is decoded at initialization, with its length and shift computed
     * through Android framework calls, and the result is interned.
     */
    private val __successFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringType.type().notNull()).build(), CompiledField.Builder(decode(7 - KeyEvent.normalizeMetaState(0), (ExpandableListView.getPackedPositionGroup(0L) + 1).toByte(), "").intern(), StringType.type().notNull()).build())
    private val __failureFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringType.type().notNull()).build(), CompiledField.Builder("reason", StringType.type().notNull()).build())
    /**
     * Must follow __successFields and __failureFields, which it embeds as the fragment selections.
     */
    private val __ngpLogoutFields: List<CompiledSelection> = listOf(CompiledField.Builder("ngpLogout", NgpLogoutType.type()).selections(listOf(CompiledField.Builder("__typename", StringType.type().notNull()).build(), CompiledFragment.Builder("NGPLogoutSuccess", listOf("NGPLogoutSuccess")).selections(__successFields).build(), CompiledFragment.Builder("NGPLogoutFailure", listOf("NGPLogoutFailure")).selections(__failureFields).build())).build())

    fun ngpLogoutSelections(): List<CompiledSelection> {
        return __ngpLogoutFields
    }

    // Decodes an encoded string: character pairs are mapped through the substitution
    // table, then every character is XORed with a fixed mask.
    private fun decode(length: Int, shift: Byte, encoded: String): String {
        val source = encoded.toCharArray()
        val table = substitutionTable
        val width = tableWidth.code
        val result = CharArray(length)
        val pairEnd: Int
        // An odd length leaves the last character unpaired; it is only shifted down by shift, and
        // the pair loop stops before it.
        if (length % 2 != 0) {
            pairEnd = length - 1
            result[pairEnd] = (source[pairEnd].code - shift).toChar()
        } else {
            pairEnd = length
        }
        if (pairEnd > 1) {
            var index = 0
            while (index < pairEnd) {
                val first = source[index].code
                val second = source[index + 1].code
                if (first == second) {
                    result[index] = (first - shift).toChar()
                    result[index + 1] = (second - shift).toChar()
                } else {
                    var firstRow = first / width
                    var firstCol = first % width
                    var secondRow = second / width
                    var secondCol = second % width
                    // A pair in the same column steps each row back one, and a pair in the same
                    // row steps each column back one, both wrapping by width; any other pair swaps
                    // columns. With width 3, codes 4 and 5 share row 1 and map to table[3] and
                    // table[4], while codes 1 and 5 map to table[2] and table[4].
                    if (firstCol == secondCol) {
                        firstRow = (firstRow + width - 1) % width
                        secondRow = (secondRow + width - 1) % width
                        result[index] = table[firstRow * width + firstCol]
                        result[index + 1] = table[secondRow * width + secondCol]
                    } else if (firstRow == secondRow) {
                        firstCol = (firstCol + width - 1) % width
                        secondCol = (secondCol + width - 1) % width
                        result[index] = table[firstRow * width + firstCol]
                        result[index + 1] = table[secondRow * width + secondCol]
                    } else {
                        result[index] = table[firstRow * width + secondCol]
                        result[index + 1] = table[secondRow * width + firstCol]
                    }
                }
                index += 2
            }
        }
        // The mask is the final step and is applied to every position, whichever branch produced
        // it.
        for (i in 0 until length) {
            result[i] = (result[i].code xor 0x359a).toChar()
        }
        return String(result)
    }
}
