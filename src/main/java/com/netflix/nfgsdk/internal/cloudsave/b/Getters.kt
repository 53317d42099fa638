/*
 * Gives the generated save, read and delete result types one-line accessor functions, each
 * returning a single field of its receiver, so the request classes can walk an answer as a chain
 * of calls. One function name returns different fields on different receivers: NoConnectionError
 * gives id on Snapshot but base64Data on Snapshot.DirectDownload. Kotlin picks the function by the
 * static receiver type, so each step of a chain depends on the type the step before it returned.
 * Moving a function to another receiver changes which field every chain through it reads.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation

// The fields of the slot operations' answers under the names the requests here read them by.

internal fun Snapshot.NoConnectionError() = id
/**
 * A snapshot's payload is two steps away: ParseError gives directDownload, and that object's
 * NoConnectionError gives base64Data.
 */
internal fun Snapshot.ParseError() = directDownload
internal fun Snapshot.AuthFailureError() = createTimestamp
internal fun Snapshot.DirectDownload.NoConnectionError() = base64Data

/**
 * A save result exposes __typename plus one field per possible result type; SaveSlotRequest reads
 * the type name first and then only the field belonging to that type.
 */
internal fun NgpProgressSaveSlotMutation.Data.JSONException() = ngpProgress_saveSlot
internal fun NgpProgressSaveSlotMutation.NgpProgress_saveSlot.AuthFailureError() = __typename
internal fun NgpProgressSaveSlotMutation.NgpProgress_saveSlot.ParseError() = onNGPProgress_SaveSlotSuccess
internal fun NgpProgressSaveSlotMutation.NgpProgress_saveSlot.NoConnectionError() = onNGPProgress_SlotConflictError
internal fun NgpProgressSaveSlotMutation.NgpProgress_saveSlot.JSONException() = onNGPProgress_ValidationError
internal fun NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess.NoConnectionError() = slot
/**
 * On success the snapshot sits below result, slot, currentSnapshot and snapshot, while the
 * conflict getter below reaches currentSnapshot straight from the error, so the two
 * SaveSlotRequest chains differ in length.
 */
internal fun NgpProgressSaveSlotMutation.Slot.JSONException() = currentSnapshot
internal fun NgpProgressSaveSlotMutation.CurrentSnapshot1.NoConnectionError() = snapshot
internal fun NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError.NoConnectionError() = currentSnapshot
internal fun NgpProgressSaveSlotMutation.CurrentSnapshot.ParseError() = snapshot
internal fun NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError.NetworkError() = description

/**
 * Read and delete results follow the same pattern: a type name plus one field per result type.
 */
internal fun NgpProgressReadSlotQuery.Data.NetworkError() = ngpProgress_slot
internal fun NgpProgressReadSlotQuery.NgpProgress_slot.AuthFailureError() = __typename
internal fun NgpProgressReadSlotQuery.NgpProgress_slot.NoConnectionError() = onNGPProgress_Slot
internal fun NgpProgressReadSlotQuery.NgpProgress_slot.JSONException() = onNGPProgress_ValidationError
internal fun NgpProgressReadSlotQuery.OnNGPProgress_Slot.NoConnectionError() = currentSnapshot
internal fun NgpProgressReadSlotQuery.CurrentSnapshot.JSONException() = snapshot
internal fun NgpProgressReadSlotQuery.OnNGPProgress_ValidationError.AuthFailureError() = description

internal fun NgpProgressDeleteSlotMutation.Data.NoConnectionError() = ngpProgress_deleteSlot
internal fun NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot.ParseError() = __typename
internal fun NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot.NoConnectionError() = onNGPProgress_DeleteSlotSuccess
internal fun NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot.NetworkError() = onNGPProgress_SlotConflictError
internal fun NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot.JSONException() = onNGPProgress_ValidationError
/**
 * A delete success carries the slot's client id and last snapshot id rather than a snapshot.
 */
internal fun NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess.NoConnectionError() = slotClientId
internal fun NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess.ParseError() = lastSnapshotId
internal fun NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError.NetworkError() = currentSnapshot
internal fun NgpProgressDeleteSlotMutation.CurrentSnapshot.NoConnectionError() = snapshot
internal fun NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError.JSONException() = description
