/* Stand-in for the obfuscator runtime: the lock and shared state that present string decoders use. */
package com.b.d;

public final class TimeoutError {
    public static final Object JSONException = new Object();
    public static int NoConnectionError;
}
