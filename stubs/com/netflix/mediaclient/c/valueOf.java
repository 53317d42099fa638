/*
 * Stand-in for the obfuscator's runtime that resolves hidden class names. It decodes nothing: every lookup
 * answers null, so the callers that need a hidden class (GameAppContext's id providers, the MSL crypto factory)
 * cannot resolve it.
 */
package com.netflix.mediaclient.c;

public final class valueOf {
    public static Object JSONException(int offset, int length, char key) {
        return null;
    }
}
