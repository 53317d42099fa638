/*
 * Stand-in for the obfuscator's string-decoder runtime state. It holds only the lock and the shared loop
 * fields that the project's own decoders use; it computes no decoded value (hidden strings stay hidden).
 */
package com.b.d;

public final class reinitForVppa {
    public static final Object AuthFailureError = new Object();
    public static int JSONException;
}
