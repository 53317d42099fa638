/*
 * Process-wide singleton that gives the platform client its application Context, creation time, a
 * game unique id, package name, a Gson instance and the SDK UI implementation, plus a separate
 * client id. The constructor reflectively obtains two provider objects, reads one id string from
 * each, stores the game id in preferences, then builds SdkUiImpl with itself as the context.
 * getInstance creates the object lazily under the class lock. Any failure during construction
 * surfaces as the underlying cause of the reflective call, rethrown unchecked.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.ServerError;
import com.netflix.mediaclient.util.PreferenceUtils;

public class GameAppContext implements PlatformClientContext
{
  /**
   * Written and read only inside the synchronized getInstance, so at most one instance is created
   * per process.
   */
  private static GameAppContext instance;
  private final Context appContext;
  /**
   * Wall-clock milliseconds at construction, exposed through NetworkError().
   */
  private final long createdAt;
  private final String gameUniqueId;
  private final String clientId;
  private final Gson gson;
  private final SdkUiImpl sdkUi;

  private GameAppContext(Context appContext, Gson gson)
  {
    if (appContext == null) {
      throw new IllegalArgumentException("appContext can't be null");
    }

    this.appContext = appContext;
    this.createdAt = System.currentTimeMillis();

    try {
      // The id provider classes are resolved reflectively from encrypted class names.
      Object idProvider;
      try {
        // A static factory that takes the Context is invoked with a null receiver; the object it
        // returns is the receiver of the next call.
        idProvider = ((Class<?>) com.netflix.mediaclient.c.valueOf.JSONException(75 - TextUtils.indexOf("", "", 0, 0),
            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40, (char) Color.blue(0)))
            .getMethod("JSONException", Context.class).invoke(null, appContext);
      } catch (Throwable e) {
        // A method called through Method.invoke wraps its own exceptions in
        // InvocationTargetException, so unwrap passes on the real cause instead of the wrapper.
        throw unwrap(e);
      }
      try {
        // Calls a no-argument instance method on the provider from the previous step and casts its
        // result to String.
        this.gameUniqueId = (String) ((Class<?>) com.netflix.mediaclient.c.valueOf.JSONException(168
            - (ViewConfiguration.getWindowTouchSlop() >> 8),
            50 - ExpandableListView.getPackedPositionChild(0L),
            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40740)))
            .getMethod("NoConnectionError", (Class<?>[]) null).invoke(idProvider, (Object[]) null);
      } catch (Throwable e) {
        throw unwrap(e);
      }

      Object clientIdProvider;
      try {
        // Same two-step pattern as above: a static factory taking the Context, whose result is
        // used to read the client id.
        clientIdProvider = ((Class<?>) com.netflix.mediaclient.c.valueOf.JSONException(TextUtils.getCapsMode("", 0, 0) + 75,
            39 - TextUtils.indexOf("", '0', 0), (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
            .getMethod("JSONException", Context.class).invoke(null, appContext);
      } catch (Throwable e) {
        throw unwrap(e);
      }
      try {
        this.clientId = (String) ((Class<?>) com.netflix.mediaclient.c.valueOf.JSONException(TextUtils.indexOf("", '0', 0)
            + 169, 51 - TextUtils.indexOf("", "", 0, 0), (char) (40740 - Gravity.getAbsoluteGravity(0, 0))))
            .getMethod("JSONException", (Class<?>[]) null).invoke(clientIdProvider, (Object[]) null);
      } catch (Throwable e) {
        throw unwrap(e);
      }

      // Runs before gson and sdkUi are assigned, so if this write throws, construction fails and
      // no instance is stored.
      PreferenceUtils.put(appContext, "nf_game_unique_id", this.gameUniqueId);

      this.gson = gson;
      // Assigned last, so every other field is already set when SdkUiImpl receives this.
      this.sdkUi = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
    } catch (Throwable e) {
      // Rethrows the exception unchanged, checked ones included, so the constructor needs no
      // throws clause.
      throw sneakyThrow(e);
    }
  }

  @Override
  public final long NetworkError()
  {
    return createdAt;
  }

  @Override
  public final String AuthFailureError()
  {
    return gameUniqueId;
  }

  @Override
  public final Context JSONException()
  {
    return appContext;
  }

  @Override
  public final String ParseError()
  {
    // Read from the Context on each call rather than cached.
    return appContext.getPackageName();
  }

  @Override
  public final Gson NoConnectionError()
  {
    return gson;
  }

  @Override
  public final SdkUiApi values()
  {
    return sdkUi;
  }

  /**
   * Not part of the implemented interface, so callers need the concrete type to reach the client
   * id.
   */
  public final String getClientId()
  {
    return clientId;
  }

  /**
   * Returns the singleton instance, created on first use from the application context.
   */
  public static synchronized GameAppContext getInstance(Context context)
  {
    // Stores the application context rather than the one passed in, so a passed Activity is not
    // kept alive; later calls ignore their context argument.
    if (instance == null) {
      instance = new GameAppContext(context.getApplicationContext(), ServerError.NetworkError());
    }
    return instance;
  }

  // Prefers the cause of a reflective failure over the wrapper.
  private static Throwable unwrap(Throwable e)
  {
    Throwable cause = e.getCause();
    return cause != null ? cause : e;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast is erased at runtime, so the original throwable propagates as-is; the
    // RuntimeException return type only lets callers write throw, and the method never returns
    // normally.
    throw (T) thrown;
  }
}
