/* Stand-in for Google Play services' reCAPTCHA handle (not served): the site key a client was initialised with. */
package com.google.android.gms.recaptcha;

public final class RecaptchaHandle {
    final String siteKey;

    RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }
}
