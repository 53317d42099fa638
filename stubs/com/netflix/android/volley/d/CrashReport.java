/* Stand-in for the record of the app's last crash report: the error it holds. */
package com.netflix.android.volley.d;

public final class CrashReport {
    private final Object error;

    public CrashReport(Object error) {
        this.error = error;
    }

    /** The recorded error, or null. */
    public Object getError() {
        return error;
    }

    @Override
    public String toString() {
        return String.valueOf(error);
    }
}
