/* Stand-in for the obfuscator runtime: the lock and shared state that a present string decoder uses. */
package com.b.d;

public final class Request {
    public static final Object NoConnectionError = new Object();
    public static int JSONException;
}
