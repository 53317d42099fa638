/* Stand-in for the outside MSL library's device-context interface (the app's device context implements it). */
package com.netflix.msl.client.e;

import android.content.Context;

public interface DeviceContext {
    ParseError AuthFailureError();

    Context NoConnectionError();

    /** The device identity (ESN), or null when not known; the stand-in client sends it as X-MSL-Device-Id. */
    String getEsn();

    String ParseError();

    String JSONException();

    byte[] valueOf();

    boolean Request$ResourceLocationType();

    String Request();

    void JSONException(String key);

    com.netflix.msl.e.AuthFailureError values();

    void AuthFailureError(String mslUserId);
}
