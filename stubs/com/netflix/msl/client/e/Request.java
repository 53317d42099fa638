/* Stand-in for the outside MSL library's endpoint configuration interface (the app's MslRequest implements it). */
package com.netflix.msl.client.e;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface Request {
    /** The MSL API endpoint messages are sent to. */
    URL NetworkError();

    URL NoConnectionError(String key);

    String JSONException(String key);

    boolean JSONException();

    /** Opens an HTTP connection to the url with the request headers. */
    com.netflix.msl.client.b.JSONException ParseError(String url, Map<String, String> headers, Object tag, List<Object> annotations) throws IOException;

    String NoConnectionError();

    String ParseError();
}
