package com.netflix.unity.impl;

import android.content.Context;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.Request$ResourceLocationType;

/**
 * The Unity plugin's side of the internal SDK: NfUnitySdk hands its calls to it.
 */
public class NfUnitySdkInternal {
  private static final String TAG = "NfUnitySdkInternal";
  private final Request$ResourceLocationType sdk;

  public NfUnitySdkInternal(Context context) {
    sdk = new Request$ResourceLocationType(context);
  }

  public void onPushToken(String obtainedToken) {
    sdk.getNetflixMessaging().onPushToken(obtainedToken);
  }

  /** Unity numbers the messaging events in the order of NetflixMessaging.MessagingEventType. */
  public void onMessagingEvent(int event, String id) {
    NetflixMessaging.MessagingEventType[] types = NetflixMessaging.MessagingEventType.values();
    if (event < 0 || event >= types.length) {
      Log.JSONException(TAG, "unknown messaging event " + event);
      return;
    }
    sdk.getNetflixMessaging().onMessagingEvent(types[event], id);
  }

  public void onDeeplinkReceived(String parameters, boolean startup) {
    sdk.getNetflixMessaging().onDeeplinkReceived(parameters, startup);
  }
}
