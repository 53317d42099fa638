package com.netflix.mediaclient.util;

/**
 * Device types that override the computed classification in DeviceTypeUtils.
 */
public enum Request$ResourceLocationType {
    TABLET,
    SMART_DISPLAY
}
