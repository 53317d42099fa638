package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.nfgsdk.internal.graphql.data.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.fragment.init
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa

// The fields of the slot operations' answers under the names the requests here read them by.

internal fun init.NoConnectionError() = id
internal fun init.ParseError() = directDownload
internal fun init.AuthFailureError() = createTimestamp
internal fun init.DirectDownload.NoConnectionError() = base64Data

internal fun reinitForVppa.Data.JSONException() = ngpProgress_saveSlot
internal fun reinitForVppa.NgpProgress_saveSlot.AuthFailureError() = __typename
internal fun reinitForVppa.NgpProgress_saveSlot.ParseError() = onNGPProgress_SaveSlotSuccess
internal fun reinitForVppa.NgpProgress_saveSlot.NoConnectionError() = onNGPProgress_SlotConflictError
internal fun reinitForVppa.NgpProgress_saveSlot.JSONException() = onNGPProgress_ValidationError
internal fun reinitForVppa.OnNGPProgress_SaveSlotSuccess.NoConnectionError() = slot
internal fun reinitForVppa.Slot.JSONException() = currentSnapshot
internal fun reinitForVppa.CurrentSnapshot1.NoConnectionError() = snapshot
internal fun reinitForVppa.OnNGPProgress_SlotConflictError.NoConnectionError() = currentSnapshot
internal fun reinitForVppa.CurrentSnapshot.ParseError() = snapshot
internal fun reinitForVppa.OnNGPProgress_ValidationError.NetworkError() = description

internal fun eventAdded.AuthFailureError.NetworkError() = ngpProgress_slot
internal fun eventAdded.ParseError.AuthFailureError() = __typename
internal fun eventAdded.ParseError.NoConnectionError() = onNGPProgress_Slot
internal fun eventAdded.ParseError.JSONException() = onNGPProgress_ValidationError
internal fun eventAdded.JSONException.NoConnectionError() = currentSnapshot
internal fun eventAdded.NetworkError.JSONException() = snapshot
internal fun eventAdded.valueOf.AuthFailureError() = description

internal fun canSendEvent.AuthFailureError.NoConnectionError() = ngpProgress_deleteSlot
internal fun canSendEvent.JSONException.ParseError() = __typename
internal fun canSendEvent.JSONException.NoConnectionError() = onNGPProgress_DeleteSlotSuccess
internal fun canSendEvent.JSONException.NetworkError() = onNGPProgress_SlotConflictError
internal fun canSendEvent.JSONException.JSONException() = onNGPProgress_ValidationError
internal fun canSendEvent.NoConnectionError.NoConnectionError() = slotClientId
internal fun canSendEvent.NoConnectionError.ParseError() = lastSnapshotId
internal fun canSendEvent.Request.NetworkError() = currentSnapshot
internal fun canSendEvent.NetworkError.NoConnectionError() = snapshot
internal fun canSendEvent.values.JSONException() = description
