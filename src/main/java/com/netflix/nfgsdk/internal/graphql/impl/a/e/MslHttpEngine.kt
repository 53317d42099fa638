/*
 * Serves as Apollo's HTTP engine by handing each GraphQL HTTP request to a DataRequestSender queue
 * and bridging its callback back into a coroutine. execute wraps the request in a
 * NetflixApolloMslVolleyRequest with a ContinuationCallback, enqueues it and registers a
 * RequestCanceller. The callback later resumes the suspended caller with either a built
 * HttpResponse or an IOException. Each execute call creates its own callback and request, so calls
 * share no state, and dispose has nothing to release.
 */
package com.netflix.nfgsdk.internal.graphql.impl.a.e

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource

/**
 * Relays GraphQL over Msl
 */
class MslHttpEngine(
    private val dataRequestSender: com.netflix.mediaclient.service.d.DataRequestSender
) : HttpEngine {
    /**
     * Suspends until the callback resumes the continuation, either with a response or with an
     * IOException.
     */
    override suspend fun execute(request: HttpRequest): HttpResponse = suspendCancellableCoroutine { continuation ->
        val callback = ContinuationCallback(continuation)

        // The callback is bound to this one continuation, so the request's response or error
        // resumes exactly this call.
        val apolloRequest = NetflixApolloMslVolleyRequest(request, callback)

        // A false return means the request was never queued. The call then fails at once instead
        // of suspending with nothing left to resume it.
        if (!dataRequestSender.enqueue(apolloRequest)) {
            callback.onError(IOException("Could not add to queue, likely sending when profile not ready?"))
        }
        // Cancelling the coroutine also cancels the queued request. The cancellation cause is
        // ignored.
        continuation.invokeOnCancellation(RequestCanceller(apolloRequest))
    }

    /**
     * No pooled resources are owned here, so disposing leaves the sender untouched.
     */
    override fun dispose() {
        //no-op
    }

    private class ContinuationCallback(
        private val continuation: CancellableContinuation<HttpResponse>
    ) : NetflixApolloMslVolleyRequest.Callback {
        /**
         * The status, headers and body are handed to Apollo unchanged, as a built HttpResponse.
         */
        override fun onResponse(statusCode: Int, headers: List<HttpHeader>, body: BufferedSource) {
            continuation.resume(
                HttpResponse.Builder(statusCode)
                    .addHeaders(headers)
                    .body(body)
                    .build()
            )
        }

        override fun onError(e: IOException) {
            continuation.resumeWithException(e)
        }
    }

    /**
     * Adapts request.cancel() to the handler shape that invokeOnCancellation expects.
     */
    private class RequestCanceller(
        private val request: NetflixApolloMslVolleyRequest
    ) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            request.cancel()
        }
    }
}
