/* Stand-in for the repackaged org.json's JSONObject: wraps Android's org.json.JSONObject under the callers' member names. */
package com.netflix.android.org.json;

import java.util.Iterator;

public final class NoConnectionError {
    /** The JSON null value. */
    public static final Object AuthFailureError = org.json.JSONObject.NULL;

    private final org.json.JSONObject json;

    public NoConnectionError(String text) throws JSONException {
        try {
            json = new org.json.JSONObject(text);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    NoConnectionError(org.json.JSONObject json) {
        this.json = json;
    }

    /** The names. */
    public Iterator<String> JSONException() {
        return json.keys();
    }

    /** The value of a name; objects and arrays come wrapped. */
    public Object ParseError(String name) throws JSONException {
        try {
            return wrap(json.get(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new NoConnectionError((org.json.JSONObject) value);
        }
        return value instanceof org.json.JSONArray ? new ParseError((org.json.JSONArray) value) : value;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
