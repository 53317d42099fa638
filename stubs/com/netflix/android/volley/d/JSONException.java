/* Stand-in for a record of the repackaged Volley library's last crash report: the error it holds. */
package com.netflix.android.volley.d;

public final class JSONException {
    private final Object error;

    public JSONException(Object error) {
        this.error = error;
    }

    /** The recorded error, or null. */
    public Object NoConnectionError() {
        return error;
    }

    @Override
    public String toString() {
        return String.valueOf(error);
    }
}
