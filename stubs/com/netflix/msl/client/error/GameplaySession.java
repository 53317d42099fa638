/*
 * Stand-in for the outside MSL library's gameplay session: an id that lasts across stop and start while the
 * pause between them is shorter than RESUME_WINDOW_MS; a longer pause, or the first start, begins a new one.
 */
package com.netflix.msl.client.error;

import android.os.SystemClock;

import java.util.UUID;

public final class GameplaySession {
    static final long RESUME_WINDOW_MS = 30 * 60 * 1000L;

    private String id;
    private long stoppedAt = -1;

    /** Start: keeps the id after a short pause, else begins a new session. */
    public synchronized void start() {
        if (id == null || (stoppedAt >= 0 && SystemClock.elapsedRealtime() - stoppedAt > RESUME_WINDOW_MS)) {
            id = UUID.randomUUID().toString();
        }
        stoppedAt = -1;
    }

    /** Stop. */
    public synchronized void stop() {
        stoppedAt = SystemClock.elapsedRealtime();
    }

    /** The session id, null before the first start. */
    public synchronized String getId() {
        return id;
    }
}
