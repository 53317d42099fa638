/*
 * Builds one POST exchange per call and returns it as a com.netflix.msl.client.b.JSONException
 * object that wraps the HttpURLConnection. Nothing is sent when this method returns. The caller
 * drives the exchange: it writes the body through NoConnectionError, which connects, then reads
 * the reply through AuthFailureError and the headers through ParseError. It ends with
 * JSONException, which disconnects.
 */
package com.netflix.mediaclient.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * The app's HTTP client: opens a POST connection to a url with the given request headers.
 */
public final class HttpClient {

    public com.netflix.msl.client.b.JSONException NoConnectionError(String url, Map<String, String> headers, Object tag)
            throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // A null header map sends only the default headers HttpURLConnection adds itself.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return new com.netflix.msl.client.b.JSONException() {
            @Override
            public InputStream AuthFailureError() throws IOException {
                // An error status gives its body as well, read from the error stream.
                return connection.getResponseCode() >= 400 && connection.getErrorStream() != null
                        ? connection.getErrorStream() : connection.getInputStream();
            }

            @Override
            public OutputStream NoConnectionError() throws IOException {
                return connection.getOutputStream();
            }

            @Override
            public Map<String, List<String>> ParseError() {
                return connection.getHeaderFields();
            }

            @Override
            public void JSONException() {
                connection.disconnect();
            }
        };
    }
}
