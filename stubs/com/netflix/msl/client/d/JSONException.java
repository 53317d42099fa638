/* Stand-in for the outside MSL library's holder of an MSL client (a type only). */
package com.netflix.msl.client.d;

public final class JSONException implements AuthFailureError {
    private final com.netflix.msl.client.MslClient client;

    public JSONException(com.netflix.msl.client.MslClient client) {
        this.client = client;
    }
}
