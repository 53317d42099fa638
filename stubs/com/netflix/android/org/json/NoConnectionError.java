/* Stand-in for the repackaged org.json JSONObject: hands on to Android's org.json.JSONObject;
 * nested objects and arrays come back in the repackaged types. */
package com.netflix.android.org.json;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoConnectionError extends JSONObject {
    /** The null value (JSONObject.NULL). */
    public static final Object AuthFailureError = JSONObject.NULL;

    public NoConnectionError(String json) throws org.json.JSONException {
        super(json);
    }

    /** The keys. */
    public Iterator<String> JSONException() {
        return keys();
    }

    /** The value under the name; throws when there is none. */
    public Object ParseError(String name) throws JSONException {
        Object value = opt(name);
        if (value == null) {
            throw new JSONException("No value for " + name);
        }
        return repackage(value);
    }

    static Object repackage(Object value) throws JSONException {
        try {
            if (value instanceof JSONObject && !(value instanceof NoConnectionError)) {
                return new NoConnectionError(value.toString());
            }
            if (value instanceof JSONArray && !(value instanceof ParseError)) {
                return new ParseError(value.toString());
            }
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
        return value;
    }
}
