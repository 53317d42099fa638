/* Stand-in for the outside MSL library's endpoint configuration interface (the app's MslRequest implements it). */
package com.netflix.msl.client.e;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface MslEndpoints {
    /** The MSL API endpoint messages are sent to. */
    URL getApiUrl();

    /** The url of a path on the server. */
    URL getUrl(String path);

    /** The url of a path on the server, as text. */
    String getUrlString(String path);

    /** True on a television. */
    boolean isTelevision();

    /** Opens an HTTP connection to the url with the request headers. */
    com.netflix.msl.client.b.JSONException openConnection(String url, Map<String, String> headers, Object tag, List<Object> annotations) throws IOException;

    /** The path client-logging events are posted to. */
    String getLoggingPath();

    /** The API path without the /msl prefix. */
    String getApiPath();
}
