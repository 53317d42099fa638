/* Stand-in for the outside MSL library's client service-provider interface (the app's MSL service provider implements it). */
package com.netflix.msl.client.e;

import com.netflix.msl.client.error.KeyRequestFailedException;

public interface valueOf {
    /** The MSL user id. */
    String NoConnectionError();

    /** The current profile. */
    String AuthFailureError();

    /** Asks the app to log out after an MSL authentication failure. */
    void JSONException();

    void NetworkError();

    String ParseError();

    com.netflix.msl.a.Request$ResourceLocationType valueOf() throws KeyRequestFailedException;

    JSONException JSONException(String cryptoProviderName);

    JSONException Request$ResourceLocationType();

    /** The endpoints and the HTTP connections to them. */
    Request Request();

    AuthFailureError ServerError();

    void AuthFailureError(String error);

    void NetworkError(String message);

    String NoConnectionError(String key);
}
