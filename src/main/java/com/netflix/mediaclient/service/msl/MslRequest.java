/*
 * Supplies endpoint data to MSL client code by asking the service provider on each call, so URLs
 * come from whatever endpoints the provider holds at that moment. Fixed strings give the API and
 * logging paths, and connections are opened through the provider's HTTP client.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.util.values;
import com.netflix.msl.client.e.MslEndpoints;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class MslRequest implements MslEndpoints {

    private final com.netflix.mediaclient.service.d.MslServiceProvider serviceProvider;

    MslRequest(com.netflix.mediaclient.service.d.MslServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * If the API path changes, this literal and the one in getApiPath must change together.
     */
    @Override
    public final URL getApiUrl() {
        // MSL API path. getApiPath returns the same path without the /msl prefix.
        return serviceProvider.getEndpoints().getUrl("/msl/android/7.64/api");
    }

    @Override
    public final URL getUrl(String key) {
        return serviceProvider.getEndpoints().getUrl(key);
    }

    @Override
    public final String getUrlString(String key) {
        return serviceProvider.getEndpoints().getUrlString(key);
    }

    @Override
    public final boolean isTelevision() {
        return values.JSONException(serviceProvider.getClientContext().JSONException());
    }

    /**
     * Hands the key, headers and object to the HTTP client and returns its result unchanged; an
     * IOException from it propagates.
     */
    @Override
    public final com.netflix.msl.client.b.JSONException openConnection(String key, Map<String, String> headers, Object object, List<Object> objs) throws IOException {
        com.netflix.mediaclient.net.HttpClient client = serviceProvider.getHttpClient();
        return client.NoConnectionError(key, headers, object);
    }

    @Override
    public final String getLoggingPath() {
        return "/ichnaea/cl2";
    }

    @Override
    public final String getApiPath() {
        return "/android/7.64/api";
    }

}
