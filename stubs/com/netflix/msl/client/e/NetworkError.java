/* Stand-in for the outside MSL library's error entry: the code it carries. */
package com.netflix.msl.client.e;

public interface NetworkError {
    /** An error code (a type only). */
    interface NetworkError_2 {
    }

    NetworkError_2 JSONException();
}
