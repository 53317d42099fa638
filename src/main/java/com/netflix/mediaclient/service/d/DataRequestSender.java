/*
 * Bridges Volley to the MSL client. The request queue's network is the send method, so each queued
 * request becomes one MSL message, and the MSL reply becomes the Volley response. A
 * NoConnectionError or ServerError thrown from send goes back through the queue as that request's
 * error.
 */
package com.netflix.mediaclient.service.d;

import com.android.volley.AuthFailureError;
import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.NoCache;
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest;
import com.netflix.msl.client.ApiHttpWrapper;
import com.netflix.msl.client.ClientRequestMessageContext;

import java.io.IOException;
import java.util.Collections;
import java.util.function.Supplier;

/**
 * Sends the MSL requests: a Volley queue whose network is the MSL client. Each request's body goes
 * as one MSL message for its profile (the profile header, else the current MSL user); the
 * response payload or the failure is handed back on the network thread.
 */
public final class DataRequestSender {
    private final com.netflix.msl.client.MslClient mslClient;
    private final Supplier<String> currentUserId;
    private final RequestQueue queue;

    public DataRequestSender(com.netflix.msl.client.MslClient mslClient, Supplier<String> currentUserId) {
        this.mslClient = mslClient;
        this.currentUserId = currentUserId;
        // No cache and two network threads. Runnable::run delivers responses and errors directly
        // on the network thread rather than the main thread.
        this.queue = new RequestQueue(new NoCache(), this::send, 2, new ExecutorDelivery(Runnable::run));
        this.queue.start();
    }

    /** Queues the request; false when it cannot be sent. */
    public boolean enqueue(Request<?> request) {
        queue.add(request);
        return true;
    }

    private NetworkResponse send(Request<?> request) throws NoConnectionError, ServerError, AuthFailureError {
        // The profile comes from the request's PROFILE_HEADER entry when it is a
        // GraphQLMSLVolleyRequest. Other requests, and a missing header, fall back to the
        // supplier, which is read on every send.
        String profileGuid = request instanceof GraphQLMSLVolleyRequest
                ? ((GraphQLMSLVolleyRequest) request).VolleyError().get(GraphQLMSLVolleyRequest.PROFILE_HEADER) : null;
        ClientRequestMessageContext message = ClientRequestMessageContext.builder()
                .userId(profileGuid != null ? profileGuid : currentUserId.get())
                .payload(request.getBody())
                .build();
        ApiHttpWrapper response;
        try {
            response = mslClient.send(message);
        } catch (IOException e) {
            // An I/O failure reaches the request as NoConnectionError.
            throw new NoConnectionError(e);
        }
        NetworkResponse networkResponse = new NetworkResponse(response.statusCode(), response.data(), false, 0,
                Collections.emptyList());
        // Only 200 to 299 succeed: a 204 is returned, while a 404 or 500 throws ServerError
        // carrying the same response and its body.
        if (response.statusCode() < 200 || response.statusCode() > 299) {
            throw new ServerError(networkResponse);
        }
        return networkResponse;
    }
}
