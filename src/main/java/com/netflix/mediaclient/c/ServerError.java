/*
 * Process-wide singleton that reads and writes string preferences. The key-value methods always go
 * through the running platform's client context, so they need NetflixPlatformProvider to hold a
 * platform. The ESN method takes its context from the caller instead. A read of a key never
 * written returns null.
 */
package com.netflix.mediaclient.c;

import android.content.Context;

import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.util.PreferenceUtils;

/**
 * Registers the device's ESN: kept under nf_drm_esn, where the logging contexts read it; also
 * keeps other values by key (the cloud-save database key).
 */
public final class ServerError {
    /**
     * The only instance; the private constructor keeps any other from being made.
     */
    public static final ServerError INSTANCE = new ServerError();

    private ServerError() {
    }

    public static ServerError NetworkError() {
        return INSTANCE;
    }

    /** Stores the value under the key, in the preferences of the app the platform runs in. */
    public void NetworkError(String key, String value) {
        PreferenceUtils.put(context(), key, value);
    }

    public String ParseError(String key) {
        return PreferenceUtils.getString(context(), key, null);
    }

    private static Context context() {
        // Resolved on every call rather than cached, so it follows whichever platform the provider
        // holds. With no platform set, this call throws NullPointerException.
        return NetflixPlatformProvider.INSTANCE.getNetflixPlatform().getClientContext().JSONException();
    }

    public void JSONException(Context context, DeviceAuthAgent.EsnProvider esn) {
        // A null provider, which DeviceAuthAgent.getEsnProvider returns before initialization,
        // leaves the stored ESN untouched.
        if (esn != null) {
            PreferenceUtils.put(context, "nf_drm_esn", esn.getEsn());
        }
    }
}
