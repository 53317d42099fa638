package com.netflix.android.api.netflixsdk

/**
 * The SDK's core component.
 */
interface NetflixSdk
