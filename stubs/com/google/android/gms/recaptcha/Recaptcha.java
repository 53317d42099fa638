/* Stand-in for Google Play services reCAPTCHA (play-services-recaptcha is not served): no Google service;
 * init gives a handle for the site key, execute answers with a fresh token for the handle and action. */
package com.google.android.gms.recaptcha;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class Recaptcha {
    public static Client getClient(Activity activity) {
        return new Client();
    }

    public static final class Client {
        public Task<RecaptchaHandle> init(String siteKey) {
            return Tasks.forResult(new RecaptchaHandle(siteKey));
        }

        public Task<Result> execute(RecaptchaHandle handle, RecaptchaAction action) {
            return Tasks.forResult(new Result(handle.siteKey + ":" + action.action + ":" + UUID.randomUUID()));
        }

        public Task<Boolean> close(RecaptchaHandle handle) {
            return Tasks.forResult(true);
        }
    }

    public static final class Result {
        private final String token;

        Result(String token) {
            this.token = token;
        }

        public String getTokenResult() {
            return token;
        }
    }
}
