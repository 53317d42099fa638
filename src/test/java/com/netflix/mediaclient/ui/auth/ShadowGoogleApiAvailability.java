/*
 * A Robolectric shadow that makes GoogleApiAvailability.isGooglePlayServicesAvailable report
 * SUCCESS. It applies only to tests that list it in @Config.
 */
package com.netflix.mediaclient.ui.auth;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: the JVM has no Play services to ask, so their availability check answers "available"
 * (the test also installs a Play services package of a recent enough version).
 */
@Implements(className = "com.google.android.gms.common.GoogleApiAvailability")
public class ShadowGoogleApiAvailability {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        // The answer is SUCCESS whatever the context.
        return ConnectionResult.SUCCESS;
    }
}
