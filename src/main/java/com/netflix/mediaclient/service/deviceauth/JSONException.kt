package com.netflix.mediaclient.service.deviceauth

/** The environment the app runs in. */
enum class JSONException {
    PROD,
    TEST
}
