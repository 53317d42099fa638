/*
 * Classifies the device form factor (tablet, smart display, television, no display, ARC feature)
 * and reads total RAM from platform services. Results are cached in static fields, with -1 meaning
 * not yet computed. isTablet builds on the television, no-display and smart-display checks, so one
 * cached tabletState covers all of them. When deviceType is set, it overrides the computed tablet
 * and smart-display answers on every call.
 */
package com.netflix.mediaclient.util;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class DeviceTypeUtils {
    /**
     * When non-null, this value decides isTablet and isSmartDisplay directly, and their cached
     * states are rewritten from it on each call.
     */
    private static Request$ResourceLocationType deviceType;

    // Cached results: -1 = not yet computed, 0 = false, 1 = true
    private static int smartDisplayState = -1;
    private static int tabletState = -1;
    private static AtomicLong totalMemoryBytes = new AtomicLong(-1);

    public static boolean isTablet(Context context) {
        if (deviceType != null) {
            // This runs on every call while deviceType is set, so the cache always follows the
            // override and the detection below is skipped.
            tabletState = deviceType == Request$ResourceLocationType.TABLET ? 1 : 0;
        }
        if (tabletState < 0) {
            PackageManager pm = context.getPackageManager();
            boolean isArc = pm != null && pm.hasSystemFeature("org.chromium.arc");
            // Any of these conditions counts as a tablet. Because of short-circuiting, later
            // checks are skipped once one is true.
            if (isArc || isTelevision(context) || hasNoDisplay(context) || isSmartDisplay(context)) {
                tabletState = 1;
            } else {
                // A smallest screen side of at least 600dp counts as a tablet
                boolean largeScreen = false;
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        display.getRealMetrics(metrics);
                        // Example: 1080x1920 px at density 2.625 gives about 411x731 dp, and 411 <
                        // 600 means not a tablet. 1600x2560 px at density 2.0 gives 800x1280 dp,
                        // which is a tablet. getRealMetrics includes system bars in the size.
                        largeScreen = 600.0f <= Math.min(((float) metrics.widthPixels) / metrics.density, ((float) metrics.heightPixels) / metrics.density);
                    }
                }
                // If the window manager or display is missing, largeScreen stays false and "not
                // tablet" is cached for good.
                tabletState = largeScreen ? 1 : 0;
            }
        }
        return tabletState == 1;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean hasArcFeature(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm != null && pm.hasSystemFeature("org.chromium.arc");
    }

    public static boolean hasNoDisplay(Context context) {
        // Display id 0 is the platform's default display, and null means the device reports none.
        return ((DisplayManager) context.getSystemService("display")).getDisplay(0) == null;
    }

    public static boolean isTelevision(Context context) {
        // Mode type 4 is the platform's television UI mode.
        return ((UiModeManager) context.getSystemService("uimode")).getCurrentModeType() == 4;
    }

    public static boolean isSmartDisplay(Context context) {
        if (deviceType != null) {
            smartDisplayState = deviceType == Request$ResourceLocationType.SMART_DISPLAY ? 1 : 0;
        } else if (smartDisplayState < 0) {
            // This is computed once without an override, then reused from the cache.
            smartDisplayState = isAmazonDesk(context) ? 1 : 0;
        }
        return smartDisplayState == 1;
    }

    private static boolean isKnownAmazonModel() {
        if (Build.MODEL != null) {
            int index = -1;
            // The switch on hashCode narrows the match, and equals confirms it against hash
            // collisions. index stays -1 when no model matches, which leads to false.
            switch (Build.MODEL.hashCode()) {
                case 62162489:
                    if (Build.MODEL.equals("AEOBP")) {
                        index = 0;
                        break;
                    }
                    break;
                case 62162512:
                    if (Build.MODEL.equals("AEOCH")) {
                        index = 1;
                        break;
                    }
                    break;
                case 62162527:
                    if (Build.MODEL.equals("AEOCW")) {
                        index = 2;
                        break;
                    }
                    break;
                case 62162766:
                    if (Build.MODEL.equals("AEOKN")) {
                        index = 3;
                        break;
                    }
                    break;
                case 62163032:
                    if (Build.MODEL.equals("AEOTA")) {
                        index = 4;
                        break;
                    }
                    break;
            }
            switch (index) {
                case 0:
                    return true;
                case 1:
                    return true;
                case 2:
                    return true;
                case 3:
                    return true;
                case 4:
                    return true;
            }
        }
        return false;
    }

    private static boolean isAmazonDesk(Context context) {
        if ("Amazon".equals(Build.MANUFACTURER) && isKnownAmazonModel()) {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
            // Mode type 2 is the platform's desk UI mode. A null manager falls through to false.
            if (uiModeManager != null)
                return uiModeManager.getCurrentModeType() == 2;
        }
        return false;
    }

    public static long getTotalMemoryMb(Context context) {
        long result;
        // Check-then-set is not atomic, so concurrent first callers may each query the service,
        // but they store the same value.
        if (totalMemoryBytes.get() == -1) {
            AtomicLong atomicLong = totalMemoryBytes;
            ActivityManager am = (ActivityManager) context.getSystemService("activity");
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            atomicLong.set(mi.totalMem);
        }
        // 1048576 is 1024*1024. Integer division floors, so 3,900,000,000 bytes gives 3719.
        result = totalMemoryBytes.get() / 1048576;
        return result;
    }

    public static boolean isAmazonManufacturer() {
        // Locale.US keeps lowercasing locale-independent. The substring test is looser than the
        // exact manufacturer match in isAmazonDesk.
        return Build.MANUFACTURER.toLowerCase(Locale.US).contains("amazon");
    }
}
