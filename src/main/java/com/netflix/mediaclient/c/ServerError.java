package com.netflix.mediaclient.c;

import android.content.Context;

import com.netflix.mediaclient.util.eventAdded;

/**
 * Registers the device's ESN: kept under nf_drm_esn, where the logging contexts read it.
 */
public final class ServerError {
    public static final ServerError INSTANCE = new ServerError();

    private ServerError() {
    }

    public void JSONException(Context context, String esn) {
        if (esn != null) {
            eventAdded.NoConnectionError(context, "nf_drm_esn", esn);
        }
    }
}
