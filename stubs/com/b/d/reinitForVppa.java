/* Stand-in for the obfuscator runtime: the lock and shared state that a present string decoder uses. */
package com.b.d;

public final class reinitForVppa {
    public static final Object AuthFailureError = new Object();
    public static int JSONException;
}
