/*
 * Hands the crash hook the handler to forward to, so LoggingAgent can chain CrashReportSaver ahead
 * of the previous default handler.
 */
package com.netflix.mediaclient.service.logging.d;

/**
 * Told of an uncaught exception before the handler that came before it.
 */
public interface UncaughtExceptionListener {
    void onUncaughtException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler networkErrorHandler);
}
