/*
 * Declares what the internal SDK asks of the host app: a creation time, ids, a Context, a Gson
 * instance and the SDK UI API. Both context getters default to JSONException().
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * What the internal SDK needs from the app it runs in.
 */
public interface PlatformClientContext
{
  /** Creation time in milliseconds. */
  long NetworkError();

  /** The game's unique id. */
  String AuthFailureError();

  /** The application context. */
  Context JSONException();

  /** The app's package name. */
  String ParseError();

  Gson NoConnectionError();

  SdkUiApi values();

  default Context getContext()
  {
    return JSONException();
  }

  default Context getApplicationContext()
  {
    return JSONException();
  }
}
