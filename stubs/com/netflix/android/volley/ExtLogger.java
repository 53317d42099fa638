/* Stand-in for the repackaged Volley's RetryPolicy: hands on to com.android.volley.RetryPolicy under the callers' member names. */
package com.netflix.android.volley;

public interface ExtLogger extends com.android.volley.RetryPolicy {
    /** The current timeout in milliseconds. */
    int NoConnectionError();

    /** The current retry count. */
    int AuthFailureError();

    /** Prepares the next attempt, or throws the error when none remains. */
    void ParseError(VolleyError error) throws VolleyError;

    @Override
    default int getCurrentTimeout() {
        return NoConnectionError();
    }

    @Override
    default int getCurrentRetryCount() {
        return AuthFailureError();
    }

    @Override
    default void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
        VolleyError own = error instanceof VolleyError ? (VolleyError) error : new VolleyError(error);
        try {
            ParseError(own);
        } catch (VolleyError e) {
            throw e == own ? error : e;
        }
    }
}
