/*
 * Answers the MSL client by delegation. User identity and logout go to UserAgent, and the stored
 * profile id comes from preferences. Key requests and crypto managers go to CryptoManagers,
 * wrapped in CryptoAdapter. Endpoints come from an MslRequest built over the given
 * MslServiceProvider, and storage from an MslStoreImpl. ESN migration always sets a preference
 * flag, then takes a background or a foreground branch. Crypto adapters are cached per provider
 * name under the object's lock, with the default adapter added at construction.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.deviceauth.d.CryptoManagers;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.VolleyError;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.msl.client.e.MslEndpoints;
import com.netflix.msl.client.error.KeyRequestFailedException;

import java.util.HashMap;
import java.util.Map;

/**
 * MSL client service provider. It bridges the user agent, app state, crypto providers, endpoints
 * and the stored MSL data for the MSL client.
 */
public final class MslClientServiceProviderImpl implements com.netflix.msl.client.e.MslClientServiceProvider {

    private final Context context;
    private final UserAgent userAgent;
    private final com.netflix.mediaclient.android.app.AppLifecycle appState;
    /**
     * Never replaced, so getDefaultCryptoManager returns this same adapter for the provider's
     * whole life.
     */
    private final CryptoAdapter defaultCryptoAdapter;
    /**
     * Adapters keyed by provider name. After construction, they are read and written only inside
     * the synchronized lookup.
     */
    private final Map<String, CryptoAdapter> cryptoAdapters = new HashMap<>();
    private final com.netflix.mediaclient.service.deviceauth.d.DrmErrorReporter errorReporter;
    /**
     * Built from the context here and handed out unchanged by getMslStore.
     */
    private final MslStoreImpl mslStore;
    /**
     * Also returned by getEndpoints as the MSL endpoints. MslAgent reads the logging path from
     * there when posting client-logging events.
     */
    private final MslRequest mslRequest;

    public MslClientServiceProviderImpl(Context context, UserAgent userAgent,
            com.netflix.mediaclient.service.d.MslServiceProvider serviceProvider,
            com.netflix.mediaclient.service.deviceauth.d.DrmErrorReporter errorReporter,
            com.netflix.mediaclient.android.app.AppLifecycle serviceManagerAppState){

        // userAgent is dereferenced without null checks in getMslUserId, getCurrentProfileGuid and
        // requestMslLogout, so those calls need a non-null agent.
        this.userAgent = userAgent;
        this.context = context;
        this.errorReporter = errorReporter;
        this.appState = serviceManagerAppState;
        this.mslStore = new MslStoreImpl(context);

        this.defaultCryptoAdapter = new CryptoAdapter(CryptoManagers.getDefault());
        // The default adapter is registered under its own name, so a lookup by that name returns
        // this instance instead of creating a second one.
        this.cryptoAdapters.put(this.defaultCryptoAdapter.JSONException(), this.defaultCryptoAdapter);

        // Built over the given MslServiceProvider, which MslAgent passes as itself, the owner of
        // the endpoint registry and HTTP client.
        this.mslRequest = new MslRequest(serviceProvider);
    }

    @Override
    public final String getMslUserId() {
        // Returns whatever the user agent's credential registry gives, null when it has no user.
        // MslAgent's DataRequestSender lambda reaches here through getMslUserId.
        return this.userAgent.getMSLUserCredentialRegistry().AuthFailureError();
    }

    @Override
    public final String getCurrentProfileGuid() {
        // Asked of the user agent on each call; nothing is cached here.
        return this.userAgent.getCurrentProfileGuid();
    }

    @Override
    public final void requestMslLogout() {
        this.userAgent.requestMslLogout();
    }

    @Override
    public final void requestEsnMigration() {
        // The flag is stored before either branch. The background log says migration then runs on
        // the next app start.
        PreferenceUtils.put(this.context, "nf_drm_force_esn_migration", true);
        // A null app state counts as foreground, so the error is reported rather than the process
        // being killed.
        boolean isBackground = this.appState != null && !this.appState.isInForeground();
        if (isBackground) {
            Log.debug("nf_msl_MslClientServiceProviderImp", "ESN migration:: our app is in background, kill it and execute ESN migration on next app start.");
            com.netflix.mediaclient.util.NetworkError.AuthFailureError(this.context);
        }
        else {
            Log.debug("nf_msl_MslClientServiceProviderImp", "ESN migration:: our app is in foreground, log error");
            // The cause is null, so the report carries only the source and the status code.
            this.errorReporter.reportError(com.netflix.mediaclient.service.error.d.ErrorSource.msl, StatusCode.MSL_WEA_ESN_MIGRATION_NEEDED, null);
        }
    }

    @Override
    public final String getStoredProfileId() {
        // Read from preferences and null when nothing is stored. This can differ from
        // getCurrentProfileGuid, which asks the user agent.
        return PreferenceUtils.getString(this.context, "useragent_current_profile_id", null);
    }

    @Override
    public final com.netflix.msl.a.Request$ResourceLocationType newKeyRequest() throws KeyRequestFailedException {
        // Always asks the default manager from CryptoManagers, never the cached adapters. With the
        // NONE manager every call throws KeyRequestFailedException.
        return CryptoManagers.getDefault().newKeyRequest();
    }

    /**
     * Returns null for unknown names and when creation fails. A failed creation is not cached, so
     * the next call tries again. Synchronized so two callers cannot create two adapters for one
     * name.
     */
    @Override
    public synchronized final com.netflix.msl.client.e.MslCryptoManager getCryptoManager(String cryptoProviderName) {
        // Example: "NONE" maps to NONE and goes on. "none" or null maps to null, which is logged
        // as not supported and returned, with nothing cached.
        com.netflix.mediaclient.service.deviceauth.d.CryptoProviderType cryptoProviderType = com.netflix.mediaclient.service.deviceauth.d.CryptoProviderType.fromName(cryptoProviderName);
        if (cryptoProviderType == null) {
            Log.error("nf_msl_MslClientServiceProviderImp", new StringBuilder("getCryptoManagerProvider:: crypto provider ").append(cryptoProviderName).append(" not supported!").toString());
            return null;
        }
        // The map is keyed by the name string as given, so a cache hit needs exact string
        // equality.
        CryptoAdapter adapter = this.cryptoAdapters.get(cryptoProviderName);
        if (adapter == null) {
            Log.debug("nf_msl_MslClientServiceProviderImp", new StringBuilder("getCryptoManagerProvider:: crypto provider ").append(cryptoProviderName).append(" supported, but need to create it first!").toString());
            // Example: for "NONE" not yet cached, CryptoManagers.get(NONE) returns the shared NONE
            // manager, which is wrapped in a new adapter and cached.
            com.netflix.mediaclient.service.deviceauth.d.CryptoManager nativeCryptoManager = CryptoManagers.get(cryptoProviderType);
            if (nativeCryptoManager != null) {
                Log.debug("nf_msl_MslClientServiceProviderImp", new StringBuilder("getCryptoManagerProvider:: crypto provider ").append(cryptoProviderName).append(" supported and created!").toString());
                adapter = new CryptoAdapter(nativeCryptoManager);
                // Stored under the adapter's own name. If that differs from cryptoProviderName,
                // later lookups miss and create yet another adapter.
                this.cryptoAdapters.put(adapter.JSONException(), adapter);
            } else {
                Log.error("nf_msl_MslClientServiceProviderImp", new StringBuilder("getCryptoManagerProvider:: crypto provider ").append(cryptoProviderName).append(" supported, but unable to create!").toString());
            }
        } else {
            Log.debug("nf_msl_MslClientServiceProviderImp", new StringBuilder("getCryptoManagerProvider:: crypto provider ").append(cryptoProviderName).append(" cached!").toString());
        }

        // Null only on the failed-creation path; otherwise the cached or newly made adapter.
        return adapter;
    }

    @Override
    public final com.netflix.msl.client.e.MslCryptoManager getDefaultCryptoManager() {
        return this.defaultCryptoAdapter;
    }

    @Override
    public final MslEndpoints getEndpoints() {
        return this.mslRequest;
    }

    @Override
    public final com.netflix.msl.client.e.MslStore getMslStore() {
        return this.mslStore;
    }

    @Override
    public final void onMslError(String error) {
        // Passes the MSL error text with the context to VolleyError.NoConnectionError; nothing is
        // kept here.
        VolleyError.NoConnectionError(this.context, error);
    }

    @Override
    public final void reportError(String message) {
        // The message is wrapped in a Throwable only so it can be reported; nothing is thrown.
        com.netflix.mediaclient.service.logging.ExceptionReporter.reportHandledException(new Throwable(message));
    }


    @Override
    public final String NoConnectionError(String key)
    {
        // Identity: the key comes back unchanged.
        return key;
    }
}
