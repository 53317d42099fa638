/* Stand-in for the repackaged org.json: hands on to Android's org.json.JSONException. */
package com.netflix.android.org.json;

public class JSONException extends org.json.JSONException {
    public JSONException(String message) {
        super(message);
    }
}
