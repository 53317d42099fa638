/* Stand-in for the repackaged Volley retry policy: hands on to com.android.volley.RetryPolicy (Volley 1.2.1). */
package com.netflix.android.volley;

public interface ExtLogger extends com.android.volley.RetryPolicy {
    /** Current timeout in ms. */
    int NoConnectionError();

    /** Current retry count. */
    int AuthFailureError();

    /** Prepares the next attempt, or throws the error when none is left. */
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
        VolleyError wrapped = error instanceof VolleyError ? (VolleyError) error : new VolleyError(error);
        try {
            ParseError(wrapped);
        } catch (VolleyError thrown) {
            throw thrown == wrapped ? error : thrown;
        }
    }
}
