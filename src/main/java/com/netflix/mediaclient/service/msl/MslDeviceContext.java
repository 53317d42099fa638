/*
 * Answers the MSL client's device questions from the device-auth agent. The ESN, its prefix, the
 * device string and the id bytes come from the agent's ESN provider. The test flag and the MSL
 * user id and key also come from the agent, and the user id and key are written back to it.
 * values() loads an object through a static method that takes the app context, and rethrows
 * whatever that call throws without a wrapper.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;

/**
 * Device context wrapper that supplies the device info required by MSL.
 */
public final class MslDeviceContext implements com.netflix.msl.client.e.DeviceContext {

    private final DeviceAuthAgent deviceAuthAgent;

    public MslDeviceContext(DeviceAuthAgent deviceAuthAgent) {
        this.deviceAuthAgent = deviceAuthAgent;
    }

    /**
     * A new object is built on every call from the environment of the app context; nothing is
     * cached.
     */
    @Override
    public final com.netflix.msl.client.e.ParseError AuthFailureError() {
        // The flag passed on is whether the value derived from the app context equals
        // deviceauth.Environment.TEST.
        return new com.netflix.msl.client.e.ParseError(ServerError.AuthFailureError(
                com.netflix.games.AppLocale.environment(deviceAuthAgent.getClientContext().JSONException())
                        == com.netflix.mediaclient.service.deviceauth.Environment.TEST), null);
    }

    @Override
    public final Context NoConnectionError() {
        return this.deviceAuthAgent.getClientContext().JSONException();
    }

    @Override
    public final String getEsn() {
        // The ESN getters ask the agent's ESN provider on every call, so a changed value is seen
        // without rebuilding this object.
        return this.deviceAuthAgent.getEsnProvider().getEsn();
    }

    @Override
    public final String ParseError() {
        return this.deviceAuthAgent.getEsnProvider().getPrefix();
    }

    @Override
    public final String JSONException() {
        return this.deviceAuthAgent.getEsnProvider().getDevice();
    }

    @Override
    public final byte[] valueOf() {
        return this.deviceAuthAgent.getEsnProvider().getDeviceId();
    }

    /**
     * Asks the agent directly, while AuthFailureError derives its flag from the app context's
     * environment; the two are computed separately.
     */
    @Override
    public final boolean Request$ResourceLocationType() {
        return this.deviceAuthAgent.isTestEnvironment();
    }

    @Override
    public final String Request() {
        return this.deviceAuthAgent.getMslUserId();
    }

    @Override
    public final void JSONException(String key) {
        // The MSL key and user id are stored on the agent, not here; Request() reads the user id
        // back from it.
        this.deviceAuthAgent.setMslKey(key);
    }

    @Override
    public final com.netflix.msl.e.AuthFailureError values() {
        try {
            Context context = deviceAuthAgent.getClientContext().JSONException();
            try {
                // The context is the one argument of the static method. invoke gets null as the
                // receiver because no instance is needed.
                Object[] args = {context};
                // Resolves a class from an encoded name and calls its static JSONException(Context)
                return (com.netflix.msl.e.AuthFailureError) ((Class) com.netflix.mediaclient.c.valueOf.JSONException(75
                        - (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 40,
                        (char) (-16777216 - Color.rgb(0, 0, 0)))).getMethod("JSONException", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                // Any caught throwable with a cause is replaced by that cause. For
                // InvocationTargetException, this is the exception the invoked method threw, not
                // the reflection wrapper.
                Throwable cause = e.getCause();
                // Example: if the invoked method throws IOException, invoke wraps it in
                // InvocationTargetException, whose cause is that IOException. The IOException
                // itself then leaves this method.
                if (cause != null) {
                    throw cause;
                }
                // A throwable with no cause, such as a ClassCastException from the cast, is
                // rethrown as it is.
                throw e;
            }
        } catch (Throwable thrown) {
            // Lets checked throwables leave this method without being declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void AuthFailureError(String mslUserId) {
        this.deviceAuthAgent.setMslUserId(mslUserId);
    }

    /**
     * The cast to T is erased, so the throwable is thrown unchanged and never wrapped. This method
     * never returns. The RuntimeException return type only lets callers write "throw
     * rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
