/*
 * Stand-in for the obfuscator's string-decoder runtime state. It holds only the lock and the shared loop
 * fields that the project's own decoders use; it computes no decoded value (hidden strings stay hidden).
 */
package com.b.d;

public final class ServerError {
    public static final Object NetworkError = new Object();
    public static int AuthFailureError;
    public static int ParseError;

    /** Key set-up of the decoder: leaves the data as it is. */
    public static char[] AuthFailureError(long key, char[] data, int seed) {
        return data == null ? new char[0] : data;
    }
}
