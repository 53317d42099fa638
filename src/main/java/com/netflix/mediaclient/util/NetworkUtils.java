package com.netflix.mediaclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.mediaclient.Log;
import com.netflix.msl.MslEntityAuthException;

/**
 * Network utility functions.
 *
 */
public final class NetworkUtils implements com.netflix.msl.i.AuthFailureError {
    public enum ConnectionType {
        wifi, mobile, wired
    }

    /**
     * Returns current network information.
     *
     * @param context Android context
     * @return NetworkInfo structure from Android, or null if not available.
     */
    public static NetworkInfo getNetworkInfo( final Context context ) {
        // A null context yields null rather than an exception.
        if ( null == context ) {
            return null;
        }

        // Get the Connectivity Manager
        final Context appContext = context.getApplicationContext();
        // The service is looked up through the application context, not the caller's context.
        final ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService( Context.CONNECTIVITY_SERVICE );
        if ( null == connMgr ) {
            return null;
        }
        return getActiveNetworkInfo( connMgr );
    }
    /**
     * Checks if user device has any active network connectivity. For detailed
     * breakdown use {@code getNetworkInfo}.
     *
     * @param context Android context
     * @return true if it is connected to the network.
     */
    public static boolean isNetworkConnected( final Context context ) {
        if ( null == context ) {
            return false;
        }

        // Get the Connectivity Manager
        final Context appContext = context.getApplicationContext();
        final ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService( Context.CONNECTIVITY_SERVICE );
        if ( null == connMgr ) {
            return false;
        }

        final NetworkInfo networkInfo = getActiveNetworkInfo( connMgr );
        if ( null == networkInfo ) {
            return false;
        }
        // A network that exists but is not yet connected counts as not connected here.
        return networkInfo.isConnected();
    }


    /**
     * Checks if user device has an active or connecting network. For detailed
     * breakdown use {@code getNetworkInfo}.
     *
     * @param context Android context
     * @return true if it is connected or connecting to the network.
     */
    public static boolean isNetworkConnectedOrConnecting( final Context context ) {
        if ( null == context ) {
            return false;
        }

        // Get the Connectivity Manager
        final Context appContext = context.getApplicationContext();
        final ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService( Context.CONNECTIVITY_SERVICE );
        if ( null == connMgr ) {
            return false;
        }

        final NetworkInfo networkInfo = getActiveNetworkInfo(connMgr);
        if ( null == networkInfo ) {
            return false;
        }
        // Unlike isNetworkConnected, a network that is still connecting counts as available.
        return networkInfo.isConnectedOrConnecting();
    }

    /*
     * ConnectivityManager may throw a SecurityException when queried;
     * in that case it is logged and treated as no network info.
     */
    private static NetworkInfo getActiveNetworkInfo( final ConnectivityManager connMgr ) {
        NetworkInfo networkInfo;
        try {
            networkInfo = connMgr.getActiveNetworkInfo();
        } catch ( final SecurityException secEx ) {
            Log.debug("nf_net","ConnectivityManager.getActivityNetworkInfo failed", secEx);
            networkInfo = null;
        }
        return networkInfo;
    }

    @Override
    public final void ParseError(final String scheme, final com.netflix.msl.d.Request reason) throws MslEntityAuthException {
        final boolean isMatch = ((("APPBOOT".equals(scheme)) || ("Netflix".equals(scheme))) &&
         (com.netflix.msl.d.Request.ParseError == reason)) ||
         ( (("SHARKBOOT".equals(scheme)) || ("APPBOOT".equals(scheme))) &&
         (com.netflix.msl.d.Request.NoConnectionError == reason) );

        // Any other pair, including a null scheme, is rejected with a getSequence error naming the
        // scheme and reason.
        if ( !isMatch ) {
            throw new MslEntityAuthException(com.netflix.msl.NetworkError.getSequence, "Authentication Scheme for Device Type Not Supported " +scheme + ":" + reason.ParseError() );
        }
    }
}
