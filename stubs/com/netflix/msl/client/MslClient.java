/*
 * Stand-in for the outside MSL library's client (message control), plain: no cryptography, no MSL framing,
 * no tokens. send carries one message: the payload its message context writes goes as the body of an HTTP
 * POST to the provider's MSL endpoint (through the present UrlConnectionImpl and the app's HTTP connection),
 * with the user id the context gives as X-MSL-User-Id and the device identity as X-MSL-Device-Id; the
 * response body comes back as read, with its status and headers.
 */
package com.netflix.msl.client;

import com.netflix.msl.client.b.UrlConnectionImpl;
import com.netflix.msl.client.h.RetryPolicy;
import com.netflix.msl.io.init;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MslClient {
    /** The MSL channel: the endpoint configuration. */
    public static final class Channel {
        public final com.netflix.msl.client.e.MslEndpoints endpoints;

        Channel(com.netflix.msl.client.e.MslEndpoints endpoints) {
            this.endpoints = endpoints;
        }
    }

    private final com.netflix.msl.client.e.MslClientServiceProvider provider;
    private final com.netflix.msl.client.e.DeviceContext device;

    public MslClient(com.netflix.msl.client.e.MslClientServiceProvider provider, com.netflix.msl.client.e.DeviceContext device) {
        this.provider = provider;
        this.device = device;
    }

    /** The channel messages go through. */
    public Channel getChannel() {
        return new Channel(provider.getEndpoints());
    }

    /** Sends one message and reads the response. */
    public ApiHttpWrapper send(com.netflix.msl.b.MessageContext message) throws IOException {
        Channel channel = getChannel();
        RetryPolicy.checkChannelUrl(channel);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        if (message.getUserId() != null) {
            headers.put("X-MSL-User-Id", message.getUserId());
        }
        String esn = device == null ? null : device.getEsn();
        if (esn != null) {
            headers.put("X-MSL-Device-Id", esn);
        }
        UrlConnectionImpl url = new UrlConnectionImpl(provider, null, channel.endpoints.getApiUrl(), headers, null);
        try {
            init.NetworkError connection = url.AuthFailureError();
            message.writePayload(new com.netflix.msl.b.Request(connection.ParseError()));
            InputStream in = connection.JSONException();
            byte[] body = in.readAllBytes();
            Map<String, List<String>> received = url.responseHeaders(in.hashCode());
            // The status line, where the connection gives one, is kept under the null name.
            String version = "1.1";
            int status = 200;
            Map<String, String> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> e : received == null ? Map.<String, List<String>>of().entrySet() : received.entrySet()) {
                if (e.getValue() == null || e.getValue().isEmpty()) {
                    continue;
                }
                String first = e.getValue().get(0);
                String[] line = first.split(" ");
                if (e.getKey() == null && line.length > 1 && line[0].startsWith("HTTP/")) {
                    version = line[0].substring(5);
                    status = Integer.parseInt(line[1]);
                } else if (e.getKey() != null) {
                    responseHeaders.put(e.getKey(), first);
                }
            }
            return new ApiHttpWrapper(version, responseHeaders, status, body);
        } finally {
            url.disconnectAll();
        }
    }
}
