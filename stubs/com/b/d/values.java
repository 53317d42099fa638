/* Stand-in for the obfuscator runtime: the lock and shared state that present string decoders use.
 * It decodes nothing: its members leave their data as it is. */
package com.b.d;

public final class values {
    public static final Object AuthFailureError = new Object();
    public static int JSONException;
    public static int NoConnectionError;
    public static int NetworkError;

    /** Leaves the table as it is. */
    public static void NetworkError(int[] table) {
    }

    /** Returns nothing usable. */
    public static int NoConnectionError(int half) {
        return 0;
    }
}
