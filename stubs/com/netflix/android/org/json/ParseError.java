/* Stand-in for the repackaged org.json JSONArray: hands on to Android's org.json.JSONArray;
 * nested objects and arrays come back in the repackaged types. */
package com.netflix.android.org.json;

import org.json.JSONArray;

public class ParseError extends JSONArray {
    public ParseError(String json) throws org.json.JSONException {
        super(json);
    }

    /** The length. */
    public int NoConnectionError() {
        return length();
    }

    /** The value at the index; throws when there is none. */
    public Object NetworkError(int index) throws JSONException {
        Object value = opt(index);
        if (value == null) {
            throw new JSONException("No value at " + index);
        }
        return NoConnectionError.repackage(value);
    }
}
