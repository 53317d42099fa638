/* Stand-in for the repackaged Volley's VolleyError: hands on to com.android.volley.VolleyError. */
package com.netflix.android.volley;

public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
