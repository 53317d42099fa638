/* Stand-in for the repackaged Volley request: hands on to com.android.volley.Request (Volley 1.2.1). */
package com.netflix.android.volley;

public abstract class Request<T> extends com.android.volley.Request<T> {
    public Request(int method, String url, com.android.volley.Response.ErrorListener listener) {
        super(method, url, listener);
    }

    /** Request priority, handed on to Volley's priority of the same name. */
    public enum NoConnectionError {
        NORMAL;

        public Priority ParseError() {
            return Priority.valueOf(name());
        }
    }
}
