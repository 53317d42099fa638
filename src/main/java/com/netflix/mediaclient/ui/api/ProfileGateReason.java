/*
 * Passed to showProfileGate to say which of two paths opened the gate.
 */
package com.netflix.mediaclient.ui.api;

/**
 * Why the profile gate is shown.
 */
public enum ProfileGateReason {
    ssoTokenSignIn,
    profileReselection
}
