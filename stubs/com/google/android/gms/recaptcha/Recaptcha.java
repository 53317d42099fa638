/*
 * Stand-in for Google Play services' reCAPTCHA client (not served; no Google service is called): init gives a
 * handle for the site key, execute answers with a fresh token naming the site key and the action, close
 * retires the handle. Each answer comes as a completed Task.
 */
package com.google.android.gms.recaptcha;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class Recaptcha {
    /** The outcome of execute. */
    public static final class Result {
        private final String tokenResult;

        Result(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }

    private static final Recaptcha CLIENT = new Recaptcha();
    private final Set<RecaptchaHandle> open = Collections.synchronizedSet(new HashSet<>());

    public static Recaptcha getClient(Context context) {
        return CLIENT;
    }

    public Task<RecaptchaHandle> init(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("No site key"));
        }
        RecaptchaHandle handle = new RecaptchaHandle(siteKey);
        open.add(handle);
        return Tasks.forResult(handle);
    }

    public Task<Result> execute(RecaptchaHandle handle, RecaptchaAction action) {
        if (!open.contains(handle)) {
            return Tasks.forException(new IllegalStateException("Handle not initialised or closed"));
        }
        // Builds the token in the app from the site key, the action string and a random UUID. For
        // an action "login" it is siteKey.login.<uuid>. The Play services client instead returns a
        // token that the reCAPTCHA service issues.
        return Tasks.forResult(new Result(handle.siteKey + "." + action + "." + UUID.randomUUID()));
    }

    public Task<Boolean> close(RecaptchaHandle handle) {
        return Tasks.forResult(open.remove(handle));
    }
}
