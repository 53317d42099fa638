/* Stand-in for the outside MSL library's URL interface: opens a connection with a request and a response stream (UrlConnectionImpl implements it). */
package com.netflix.msl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface init {
    /** An open connection. */
    interface NetworkError {
        /** The response body. */
        InputStream JSONException() throws IOException;

        /** The request body. */
        OutputStream ParseError() throws IOException;
    }

    /** Sets the timeout in milliseconds. */
    void ParseError(int timeoutMs);

    /** Opens a connection. */
    NetworkError AuthFailureError() throws IOException;
}
