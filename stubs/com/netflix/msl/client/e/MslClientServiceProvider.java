/* Stand-in for the outside MSL library's client service-provider interface (the app's MSL service provider implements it). */
package com.netflix.msl.client.e;

import com.netflix.msl.client.error.KeyRequestFailedException;

public interface MslClientServiceProvider {
    /** The MSL user id. */
    String getMslUserId();

    /** The current profile. */
    String getCurrentProfileGuid();

    /** Asks the app to log out after an MSL authentication failure. */
    void requestMslLogout();

    /** Asks for an ESN migration. */
    void requestEsnMigration();

    /** The profile id stored by the app, or null. */
    String getStoredProfileId();

    /** A new key request of the default crypto manager. */
    com.netflix.msl.a.Request$ResourceLocationType newKeyRequest() throws KeyRequestFailedException;

    /** The crypto manager of this name, or null. */
    MslCryptoManager getCryptoManager(String cryptoProviderName);

    MslCryptoManager getDefaultCryptoManager();

    /** The endpoints and the HTTP connections to them. */
    MslEndpoints getEndpoints();

    MslStore getMslStore();

    /** Records an MSL error. */
    void onMslError(String error);

    /** Reports a handled error. */
    void reportError(String message);

    String NoConnectionError(String key);
}
