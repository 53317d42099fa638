package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.GameAppVersion;
import com.netflix.cl.model.context.game.GameSdkVersion;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.cl.model.event.session.action.pft.RunTest;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.cl.model.pft.RunType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.PreferenceUtils;

import java.util.Date;

/**
 * Helper class to manage logger states. 
 */
public final class LoggingHelper {
    /**
     * Null until startPftSession opens a run-test session. Once set, this class never clears it,
     * so at most one such session is started per process.
     */
    private static Long pftSessionId; // CLv2 session id of the PFT run test, once started

    /**
     * Init CLv2 session. Should be called as early as possible. 
     */
    public synchronized static LoggingPlatform initLogger(Context context) {
        Log.debug("nf_log_cl", "Set platform implementation to logger...");
        LoggingPlatform loggingPlatform = new LoggingPlatform();
        // The logger has to be started with this platform before addDeviceContext and the crash
        // event below use Logger.INSTANCE.
        Logger.INSTANCE.start(loggingPlatform);
        
        // Add all global data
        addDeviceContext(context);
        
        // Check if there was any crash. If no crash found, return
        com.netflix.android.volley.d.CrashReport crashHandler = ExceptionReporter.takeCrashReport(context);
        // No crash record found, so the platform is returned without logging a crash event.
        if (crashHandler == null) {
            return loggingPlatform;
        }
        
        // There was a crash. Log exception as client log event. 
        Log.debug("nf_log_ex", "last crash exist, report! %s", crashHandler);
        Object ex = crashHandler.getError();
        // A null here means no crash event is sent; otherwise the event carries this saved error.
        if (ex == null) {
            Log.debug("nf_log_ex", "Missing CLv2 of last crash. Can not report!");
        } else {
            LastAppCrashed crashObject = new LastAppCrashed(ex.toString()); 
            Logger.INSTANCE.logEvent(crashObject);
        }
        return loggingPlatform;
    }
    
    /**
     * Add all global context data known so far. 
     */
    public static void addDeviceContext(Context context) {
        // This runs on every call, including each reInit from the platform. The null check in
        // startPftSession keeps it to one session.
        startPftSession(context);
        
        // Add all global data we know so far. 
        // Add device info
        Logger.INSTANCE.addContext(new Device(com.netflix.mediaclient.service.deviceauth.b.NetworkError.ParseError()));
        
        // Add OS version
        Logger.INSTANCE.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
        
        // Add TimeZone offset
        Logger.INSTANCE.addContext(new TimeZone((long)java.util.TimeZone.getDefault().getOffset(new Date().getTime())));
        
        // Add screen size
        DisplayMetrics metrics = com.netflix.mediaclient.util.NetworkError.ParseError(context);
        // If no display metrics are available, the screen-resolution context is left out rather
        // than sent with a zero size.
        if (metrics!=null) {
            Logger.INSTANCE.addContext(new ScreenResolution((long)metrics.widthPixels, (long)metrics.heightPixels));
        }
        
        addGameSpecificContext(context);
    }
    
    /*
     * GAME SPECIFIC CONTEXT FIELDS
     */
    private static void addGameSpecificContext(Context context) {
        // Add game app version
        Logger.INSTANCE.addContext(new GameAppVersion(com.netflix.mediaclient.util.ParseError.ParseError(context)));
        
        // Add game sdk version
        Logger.INSTANCE.addContext(new GameSdkVersion("0.12.1+426.22f913e8"));        
        
        // Add game engagement state
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        
        // Add ESN if we have one. 
        String esn = PreferenceUtils.getString(context, "nf_drm_esn", null);
        // The stored value defaults to null when absent. The ESN context is added only when this
        // check accepts it.
        if (StringUtils.isNotEmpty(esn)) {
            Logger.INSTANCE.addContext(new Esn(esn));
        }
    }
    
    private static void startPftSession(Context context) {
        String pftScenario = PreferenceUtils.getString(context, "pft_scenario", null);
        String pftRunId = PreferenceUtils.getString(context, "pft_id", null);
        Log.info("nf_log_cl", "pftSession " + pftSessionId + " pftRunId " + pftRunId + " pftScenario: " + pftScenario);
        // Both stored values must be present. Later calls do nothing once a session id exists.
        if (pftSessionId==null && pftScenario!=null && pftRunId!=null) {
            // The run type is always development. The other fields stay null.
            RunTest runTest = new RunTest(null, null, RunType.development, pftRunId, pftScenario, null, null);
            pftSessionId = Logger.INSTANCE.startSession(runTest);
            Log.debug("nf_log_cl", "pft session id: " + pftSessionId);
            Log.debug("nf_log_cl", "pft run id: " + pftRunId);
        }
    }
}
