/* Stand-in for a record of the repackaged library that the crash report reads: the last crash and its text. */
package com.netflix.android.volley.d;

public final class JSONException {
    private final Object crash;
    private final String text;

    public JSONException(Object crash, String text) {
        this.crash = crash;
        this.text = text;
    }

    /** The recorded crash, or null. */
    public Object NoConnectionError() {
        return crash;
    }

    @Override
    public String toString() {
        return text;
    }
}
