package com.netflix.mediaclient.util.c;

/**
 * Kinds of error the crash handler reports.
 */
public enum JSONException {
    unhandledException
}
