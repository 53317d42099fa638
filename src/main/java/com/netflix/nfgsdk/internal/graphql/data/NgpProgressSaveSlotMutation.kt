/*
 * Describes the mutation that uploads base64-encoded save data into a named slot, along with the
 * typed result it returns. Apollo sends the text from document() with the id and name, writes the
 * four constructor values through NgpProgressSaveSlotMutation_VariablesAdapter, and decodes the
 * response into Data using the adapter from adapter(), following the tree from rootField(). Data
 * holds NgpProgress_saveSlot, whose __typename picks one of three branches. These are a conflict
 * with an optional CurrentSnapshot, a success whose Slot carries CurrentSnapshot1, or a validation
 * error. Every class hand-writes toString, hashCode and equals over all of its constructor values.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.e.NgpProgressSaveSlotMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.NgpProgressSaveSlotMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

/**
 * GraphQL mutation that uploads base64Data into the slot named slotName. snapShotId is sent as
 * currentSnapshotId and crc as crc32, and both may be null. The result is one of three shapes:
 * conflict, success or validation error.
 */
class NgpProgressSaveSlotMutation(val slotName: String, val snapShotId: String?, val base64Data: String, val crc: String?): Mutation<NgpProgressSaveSlotMutation.Data> {

    override fun id(): String {
        // Apollo sends this hash as the operation id, for example for persisted queries. It has to
        // change whenever the text returned by document() changes, or the id will name a different
        // operation.
        return "4354f9e4a94258a27c85cce16366b2ba766cee4f25be0a8cc01bda7268359619"
    }

    /**
     * This name must equal the operation name that follows "mutation" in document().
     */
    override fun name(): String {
        return "NgpProgressSaveSlot"
    }

    override fun document(): String {
        // Each "$" is a separate literal so Kotlin does not turn $slotName into the property
        // value. The GraphQL variable reference must reach the server as written. The nullability
        // of the variables (ID!, ID, String!, String) matches the constructor's parameter types.
        return "mutation NgpProgressSaveSlot($" + "slotName: ID!, $" + "snapShotId: ID, $" + "base64Data: String!, $" + "crc: String) {" +
                " ngpProgress_saveSlot(data: {" +
                " slotClientId: $" + "slotName" +
                " currentSnapshotId: $" + "snapShotId" +
                " crc32: $" + "crc" +
                " data: {" +
                " base64Data: $" + "base64Data" +
                " } " +
                " } ) {" +
                " __typename" +
                " ... on NGPProgress_SlotConflictError {" +
                " currentSnapshot {" +
                " __typename" +
                " ...snapshot" +
                " }" +
                " }" +
                " ... on NGPProgress_SaveSlotSuccess {" +
                " slot {" +
                " slotClientId" +
                " currentSnapshot {" +
                " __typename" +
                " ...snapshot" +
                " }" +
                " }" +
                " }" +
                " ... on NGPProgress_ValidationError {" +
                " description" +
                " }" +
                " }" +
                " }" +
                "  fragment snapshot on NGPProgress_Snapshot {" +
                " id" +
                " createTimestamp" +
                " directDownload {" +
                " base64Data" +
                " }" +
                " }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the four constructor values as the JSON variables object that pairs with
        // document().
        NgpProgressSaveSlotMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the adapter so the "data" object of the response is read into Data.
        return NgpProgressSaveSlotMutation_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        // The root field is named "data", and its selection set is the response shape the adapter
        // expects.
        val builder: CompiledField.Builder = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError())

        // saveSlot is the compiled counterpart of the selection set in document(), so a field
        // added to one must also be added to the other.
        return builder.selections(com.netflix.nfgsdk.internal.graphql.data.a.NgpProgressSaveSlotMutationSelections.saveSlot).build()
    }

    override fun toString(): String {
        // The whole base64Data payload is printed, so the length of this string grows with the
        // saved data.
        return "NgpProgressSaveSlotMutation(slotName=${slotName}, snapShotId=${snapShotId}, base64Data=${base64Data}, crc=${crc})"
    }

    override fun hashCode(): Int {
        // A null snapShotId or crc adds 0. The same four fields are used as in equals, so equal
        // mutations hash the same.
        var result = slotName.hashCode()
        // Example: take slotName hash a, snapShotId null, base64Data hash b and crc null. The
        // steps give a, 31a, 961a + b and then 29791a + 31b. Int arithmetic wraps on overflow.
        result = result * 31 + (snapShotId?.hashCode() ?: 0)
        result = result * 31 + base64Data.hashCode()
        result = result * 31 + (crc?.hashCode() ?: 0)
        return result
    }

    /**
     * All four values are compared, including the full base64Data. Two uploads to the same slot
     * and snapshot with different data are therefore unequal, and a null snapShotId or crc equals
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including a different operation class, is unequal here.
        if(other !is NgpProgressSaveSlotMutation) return false
        if (slotName != other.slotName) return false
        if (snapShotId != other.snapShotId) return false
        if (base64Data != other.base64Data) return false
        if (crc != other.crc) return false
        return true
    }

    /**
     * ngpProgress_saveSlot is null whenever the response carries no value for that field.
     */
    class Data(val ngpProgress_saveSlot: NgpProgress_saveSlot?): Mutation.Data {
        override fun toString(): String {
            return "Data(ngpProgress_saveSlot=${ngpProgress_saveSlot})"
        }

        /**
         * A null result hashes to 0, which matches equals, where two null results are equal.
         */
        override fun hashCode(): Int {
            return ngpProgress_saveSlot?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Data) return false
            // The is check above has already narrowed other to Data, so this cast cannot throw.
            var _ngpProgress_saveSlot = other as Data
            if(ngpProgress_saveSlot != _ngpProgress_saveSlot.ngpProgress_saveSlot) return false
            return true
        }
    }

    /**
     * Snapshot returned with a slot conflict. It has the same shape as CurrentSnapshot1 but is a
     * separate class, so the two never compare equal.
     */
    class CurrentSnapshot(val __typename: String, val snapshot: Snapshot) {
        override fun toString(): String {
            return "CurrentSnapshot(__typename=${__typename}, snapshot=${snapshot})"
        }

        override fun hashCode(): Int {
            // __typename is a non-null String, so this is just its hash and the 0 fallback is
            // never reached.
            var result = __typename?.hashCode() ?: 0
            result = result * 31 + snapshot.hashCode()
            return result
        }

        /**
         * Snapshot's own equals decides the snapshot comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is CurrentSnapshot) return false
            var _currentSnapshot = other as CurrentSnapshot
            if (__typename != _currentSnapshot.__typename) return false
            if (snapshot != _currentSnapshot.snapshot) return false
            return true
        }
    }

    /**
     * Snapshot inside a successful save's Slot. It is kept apart from CurrentSnapshot because it
     * is selected under a different path.
     */
    class CurrentSnapshot1(val __typename: String, val snapshot: Snapshot) {
        override fun toString(): String {
            return "CurrentSnapshot1(__typename=${__typename}, snapshot=${snapshot})"
        }

        /**
         * This is the same formula as CurrentSnapshot.hashCode. Equal contents therefore give the
         * same hash in both classes, even though equals keeps the classes apart.
         */
        override fun hashCode(): Int {
            var result = __typename?.hashCode() ?: 0
            result = result * 31 + snapshot.hashCode()
            return result
        }

        /**
         * This mirrors CurrentSnapshot.equals field for field, but only accepts CurrentSnapshot1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is CurrentSnapshot1) return false
            var _currentSnapshot = other as CurrentSnapshot1
            if (__typename != _currentSnapshot.__typename) return false
            if (snapshot != _currentSnapshot.snapshot) return false
            return true
        }
    }

    /**
     * __typename names the concrete result type. Each on* field is non-null only when that inline
     * fragment's type condition matched, so callers should branch on whichever one is present.
     */
    class NgpProgress_saveSlot(val __typename: String, val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?, val onNGPProgress_SaveSlotSuccess: OnNGPProgress_SaveSlotSuccess?, val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?) {
        override fun toString(): String {
            return "NgpProgress_saveSlot(__typename=${__typename}, onNGPProgress_SlotConflictError=${onNGPProgress_SlotConflictError}, onNGPProgress_SaveSlotSuccess=${onNGPProgress_SaveSlotSuccess}, onNGPProgress_ValidationError=${onNGPProgress_ValidationError})"
        }

        /**
         * Example: for a success with typename hash h and success hash s, the value is ((h*31 +
         * 0)*31 + s)*31 + 0, because the conflict and validation branches are null.
         */
        override fun hashCode(): Int {
            var result = __typename?.hashCode() ?: 0
            result = result * 31 + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
            result = result * 31 + (onNGPProgress_SaveSlotSuccess?.hashCode() ?: 0)
            result = result * 31 + (onNGPProgress_ValidationError?.hashCode() ?: 0)
            return result
        }

        /**
         * All four values must agree, and branches that are null on both sides compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is NgpProgress_saveSlot) return false
            var _ngpProgress_saveSlot = other as NgpProgress_saveSlot
            if (__typename != _ngpProgress_saveSlot.__typename) return false
            if (onNGPProgress_SlotConflictError != _ngpProgress_saveSlot.onNGPProgress_SlotConflictError) return false
            if (onNGPProgress_SaveSlotSuccess != _ngpProgress_saveSlot.onNGPProgress_SaveSlotSuccess) return false
            if (onNGPProgress_ValidationError != _ngpProgress_saveSlot.onNGPProgress_ValidationError) return false
            return true
        }
    }

    /**
     * The conflict may arrive without a snapshot, so currentSnapshot can be null.
     */
    class OnNGPProgress_SlotConflictError(val currentSnapshot: CurrentSnapshot?) {
        override fun toString(): String {
            return "OnNGPProgress_SlotConflictError(currentSnapshot=${currentSnapshot})"
        }

        /**
         * A conflict without a snapshot hashes to 0.
         */
        override fun hashCode(): Int {
            return currentSnapshot?.hashCode() ?: 0
        }

        /**
         * Two conflicts are equal when their snapshot holders are equal, so two conflicts that
         * both lack a snapshot are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is OnNGPProgress_SlotConflictError) return false
            var _onNGPProgress_SlotConflictError = other as OnNGPProgress_SlotConflictError
            if(currentSnapshot != _onNGPProgress_SlotConflictError.currentSnapshot) return false
            return true
        }
    }

    /**
     * A success always carries a slot.
     */
    class OnNGPProgress_SaveSlotSuccess(val slot: Slot) {
        override fun toString(): String {
            return "OnNGPProgress_SaveSlotSuccess(slot=${slot})"
        }

        /**
         * The hash comes from slot, the only value, so it follows Slot.hashCode.
         */
        override fun hashCode(): Int {
            return slot.hashCode()
        }

        /**
         * Equality rests on the slot alone, which in turn compares slotClientId and
         * currentSnapshot.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is OnNGPProgress_SaveSlotSuccess) return false
            var _onNGPProgress_SaveSlotSuccess = other as OnNGPProgress_SaveSlotSuccess
            if(slot != _onNGPProgress_SaveSlotSuccess.slot) return false
            return true
        }
    }

    /**
     * description is nullable because the schema allows the server to omit it.
     */
    class OnNGPProgress_ValidationError(val description: String?) {
        override fun toString(): String {
            return "OnNGPProgress_ValidationError(description=${description})"
        }

        /**
         * A null description hashes to 0, so two validation errors without text are equal and
         * share a hash.
         */
        override fun hashCode(): Int {
            return description?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is OnNGPProgress_ValidationError) return false
            var _onNGPProgress_ValidationError = other as OnNGPProgress_ValidationError
            if(description != _onNGPProgress_ValidationError.description) return false
            return true
        }
    }

    /**
     * slotClientId echoes the slotName sent in the request. currentSnapshot is the snapshot now
     * stored for that slot and is never null.
     */
    class Slot(val slotClientId: String, val currentSnapshot: CurrentSnapshot1) {
        override fun toString(): String {
            return "Slot(slotClientId=${slotClientId}, currentSnapshot=${currentSnapshot})"
        }

        /**
         * Example: with slotClientId hash c and snapshot holder hash d, the result is c*31 + d.
         */
        override fun hashCode(): Int {
            var result = slotClientId?.hashCode() ?: 0
            result = result * 31 + currentSnapshot.hashCode()
            return result
        }

        /**
         * Two slots are equal only when both the slot id and the snapshot match, so the same slot
         * saved at two different snapshots compares unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Slot) return false
            var _slot = other as Slot
            if(slotClientId != _slot.slotClientId) return false
            if(currentSnapshot != _slot.currentSnapshot) return false
            return true
        }
    }

    companion object
}
