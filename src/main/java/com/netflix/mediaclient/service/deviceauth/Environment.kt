/*
 * PROD and TEST, the values DeviceAuthAgent's isTestEnvironment compares against.
 */
package com.netflix.mediaclient.service.deviceauth

/** The environment the app runs in. */
enum class Environment {
    PROD,
    TEST
}
