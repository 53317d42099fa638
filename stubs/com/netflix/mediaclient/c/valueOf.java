/* Stand-in for the obfuscator runtime's hidden class names: it resolves none. */
package com.netflix.mediaclient.c;

public final class valueOf {
    /** Returns nothing usable: no class is named. */
    public static Object JSONException(int offset, int length, char key) {
        return null;
    }
}
