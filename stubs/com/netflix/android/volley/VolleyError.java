/* Stand-in for the repackaged Volley error: hands on to com.android.volley.VolleyError (Volley 1.2.1). */
package com.netflix.android.volley;

public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
