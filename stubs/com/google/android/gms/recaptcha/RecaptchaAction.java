/* Stand-in for Google Play services reCAPTCHA's action (see Recaptcha): the action name. */
package com.google.android.gms.recaptcha;

public final class RecaptchaAction {
    final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }
}
