/* Stand-in for the obfuscator runtime: the lock and shared state that present string decoders use.
 * It decodes nothing: its members leave their data as it is. */
package com.b.d;

public final class ServerError {
    public static final Object NetworkError = new Object();
    public static int AuthFailureError;
    public static int ParseError;

    /** Leaves the characters as they are. */
    public static char[] AuthFailureError(long key, char[] chars, int seed) {
        return chars;
    }
}
