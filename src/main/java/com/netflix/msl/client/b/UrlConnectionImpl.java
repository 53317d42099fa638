/*
 * Opens connections to one fixed URL through the client's endpoints and hands each out as a pair
 * of streams. AuthFailureError opens a connection and records it in the pending list. It then
 * returns a NetworkError whose input stream is created on first use, buffered, and registered in
 * connectionsByKey under the stream's hash code. responseHeaders later takes that integer to find
 * the connection, read its headers and pass them to the listener. disconnectAll walks the pending
 * list under the list's own lock.
 */
package com.netflix.msl.client.b;

import com.netflix.msl.io.init;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UrlConnectionImpl implements init {

    private final Map<String, String> headers;
    private final URL url;
    private final ParseError listener;
    private final Object tag;
    private final List<Object> annotations;
    private final List<JSONException> pending = new ArrayList<>();
    // Connections keyed by the hash code of the input stream handed out for them
    private final Map<Integer, JSONException> connectionsByKey = new HashMap<>();
    private final com.netflix.msl.client.e.MslClientServiceProvider client;

    public UrlConnectionImpl(com.netflix.msl.client.e.MslClientServiceProvider bodyHandler,
                             ParseError listener, URL url, Map<String, String> headers, List<Object> annotations) {
        // Delegates with a null tag.
        this(bodyHandler, listener, url, headers, null, annotations);
    }

    public UrlConnectionImpl(com.netflix.msl.client.e.MslClientServiceProvider bodyHandler,
                             ParseError listener, URL url, List<Object> annotations) {
        // Delegates with null headers and a null tag.
        this(bodyHandler, listener, url, null, annotations);
    }

    public UrlConnectionImpl(com.netflix.msl.client.e.MslClientServiceProvider bodyHandler,
                             ParseError listener, URL url, Map<String, String> headers, Object tag, List<Object> annotations) {
        // Only the URL is checked, because AuthFailureError calls url.toString(). Headers, tag and
        // annotations may be null and reach openConnection unchanged.
        if (url == null) {
            throw new IllegalArgumentException("URL is null!");
        }
        client = bodyHandler;
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.annotations = annotations;
        this.listener = listener;
    }

    @Override
    public void ParseError(final int sinkIndex) {
    }

    public Map<String, List<String>> responseHeaders(final int sinkIndex) {
        // The key should be the hash code of a stream returned by JSONException(). For an unknown
        // key the method returns a new empty map, not null, and the listener is not called.
        JSONException connection = connectionsByKey.get(Integer.valueOf(sinkIndex));
        if (connection == null) {
            return new HashMap<>();
        }
        Map<String, List<String>> headers = connection.ParseError();

        // The listener gets the headers before they are returned, even when they are null or
        // empty.
        if (listener != null) {
            listener.NetworkError(headers);
        }

        if ((headers != null) && (headers.size() > 0)) {

            Iterator<Map.Entry<String, List<String>>> entries = headers.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, List<String>> entry = entries.next();
                String key = entry.getKey();
                List<String> values = entry.getValue();
                for (int i = 0; i < values.size(); i++) {
                    String value = values.get(i);
                }
            }
        }
        // The caller receives the same map object the listener saw.
        return headers;
    }

    public void disconnectAll() {
        // AuthFailureError adds to the list under the same lock, so no connection is added while
        // the list is being walked.
        synchronized (pending) {
            Iterator<JSONException> iterator = pending.iterator();
            while (iterator.hasNext()) {
                JSONException connection = iterator.next();
                // Entries are not removed, so a later call reaches the same connections again.
                connection.JSONException();
            }
        }
    }

    @Override
    public NetworkError AuthFailureError()
            throws IOException {
        // Each call opens a new connection, even though the URL and headers never change.
        final JSONException heliosHttpURLConnection =
                client.getEndpoints().openConnection(url.toString(), headers, tag, annotations);
        synchronized (pending) {
            pending.add(heliosHttpURLConnection);
        }
        return new NetworkError() {
            // Stays null until the first JSONException() call. Later calls reuse the buffered
            // stream, so the connection is registered only once.
            InputStream stream = null;

            @Override
            public InputStream JSONException()
                    throws IOException {
                if (stream == null) {
                    stream = new BufferedInputStream(heliosHttpURLConnection.AuthFailureError());
                    synchronized (connectionsByKey) {
                        // For example, if the stream's hash code is 42, responseHeaders(42) finds
                        // this connection.
                        connectionsByKey.put(Integer.valueOf(stream.hashCode()), heliosHttpURLConnection);
                    }
                }
                return stream;
            }

            @Override
            public OutputStream ParseError()
                    throws IOException {
                // The output stream is not cached; every call asks the connection again.
                return heliosHttpURLConnection.NoConnectionError();
            }
        };
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder())
                .append("MslUrlHttpURLConnectionImpl{mUrl=")
                .append(url)
                .append(", mTag=")
                .append(tag)
                .append(", mAnnotations=")
                .append(annotations)
                .append('}');
        return builder.toString();
    }
}
