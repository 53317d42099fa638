/* Stand-in for the outside MSL library's HTTP connection interface (the app's HTTP client implements it). */
package com.netflix.msl.client.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface JSONException {
    /** The response body. */
    InputStream AuthFailureError() throws IOException;

    /** The request body. */
    OutputStream NoConnectionError() throws IOException;

    /** The response headers; a null key holds the status line. */
    Map<String, List<String>> ParseError();

    /** Disconnects. */
    void JSONException();
}
