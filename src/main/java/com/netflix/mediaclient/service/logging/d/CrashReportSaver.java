/*
 * Builds an error record of kind unhandledException from the throwable, stores its JSON under
 * NF_CrashReport, commits, and hands the crash to the given handler.
 * ExceptionReporter.takeCrashReport later reads and removes the record.
 */
package com.netflix.mediaclient.service.logging.d;

import android.content.Context;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.c.JSONException;
import com.netflix.mediaclient.util.PreferenceUtils;

/**
 * Uncaught-exception hook that saves a crash report to preferences, then always passes the
 * exception on to the given handler.
 */
public final class CrashReportSaver implements UncaughtExceptionListener {

    private final Context context;

    public CrashReportSaver(Context context) {
        this.context = context;
    }

    @Override
    public final void onUncaughtException(Thread thread,
            Throwable throwable,
            Thread.UncaughtExceptionHandler networkErrorHandler) {
        Log.debug("threadException", "Saving uncaughtException...");
        Context context = this.context;
        Log.debug("nf_log_ex", "Saving uncaughtException...");
        Data data = ExtCLUtils.toError(JSONException.unhandledException.name(), null, throwable);
        Log.debug("nf_log_ex", "%s", data);
        try {
            // The key is fixed, so only one report is held: a second crash before it is taken
            // overwrites the first.
            PreferenceUtils.put(context, "NF_CrashReport", data.toJSONObject().toString());
            // Committed before the crash is passed on, since the next handler may end the process.
            PreferenceUtils.commit(context);
        } catch (org.json.JSONException e) {
            Log.debug("nf_log_ex", "Failed to save to preferences!", e);
        }
        // Runs after a JSON failure too, so the next handler still sees the crash; other
        // exceptions from the save step skip it.
        networkErrorHandler.uncaughtException(thread, throwable);
    }
}
