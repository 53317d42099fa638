/*
 * Each call only asks for a screen and returns nothing, so no outcome comes back through this
 * interface.
 */
package com.netflix.mediaclient.ui.api;

import com.netflix.mediaclient.android.app.Status;

/**
 * Opens the SDK's own screens.
 */
public interface SdkUiApi {
    void showLoginPasswordUi();

    void showProfileGate(ProfileGateReason reason);

    void launchErrorActivityForStatus(Status status);

    void onAppUpdateRequired();
}
