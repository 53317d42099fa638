/* Stand-in for the repackaged org.json's JSONArray: wraps Android's org.json.JSONArray under the callers' member names. */
package com.netflix.android.org.json;

public final class ParseError {
    private final org.json.JSONArray json;

    ParseError(org.json.JSONArray json) {
        this.json = json;
    }

    /** The length. */
    public int NoConnectionError() {
        return json.length();
    }

    /** The value at an index; objects and arrays come wrapped. */
    public Object NetworkError(int index) throws JSONException {
        try {
            return NoConnectionError.wrap(json.get(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
