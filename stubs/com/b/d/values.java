/*
 * Stand-in for the obfuscator's string-decoder runtime state. It holds only the lock and the shared loop
 * fields that the project's own decoders use; it computes no decoded value (hidden strings stay hidden).
 */
package com.b.d;

public final class values {
    public static final Object AuthFailureError = new Object();
    public static int JSONException;
    public static int NoConnectionError;
    public static int NetworkError;

    /** Key schedule of the decoder: leaves the key as it is. */
    public static void NetworkError(int[] key) {
    }

    /** Round function of the decoder: yields nothing usable. */
    public static int NoConnectionError(int half) {
        return 0;
    }
}
