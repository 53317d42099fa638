/* Stand-in for the repackaged Volley's Request: hands on to com.android.volley.Request; its priorities are Volley's. */
package com.netflix.android.volley;

import com.android.volley.Response;

public abstract class Request<T> extends com.android.volley.Request<T> {
    public enum NoConnectionError {
        LOW, NORMAL, HIGH, IMMEDIATE;

        /** The Volley priority of the same name. */
        public final Priority volley = Priority.valueOf(name());
    }

    public Request(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }
}
