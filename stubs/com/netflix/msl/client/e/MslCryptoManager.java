/*
 * Stand-in for the outside MSL library's crypto-manager interface (the app's DRM crypto adapter implements
 * it; the stand-in client calls none of it). Its key and cipher members take the app's session type
 * (mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse) and key set id.
 */
package com.netflix.msl.client.e;

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

public interface MslCryptoManager {
    /** The crypto provider's name. */
    String JSONException();

    byte[] NoConnectionError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data);

    boolean JSONException(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] signature);

    byte[] AuthFailureError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv);

    byte[] NoConnectionError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv);

    /** Provides a key response; the session holding the keys. */
    CreateSSOTokenResponse NoConnectionError(com.netflix.msl.a.Request$ResourceLocationType keyRequest, byte[] data)
            throws ProvideKeyResponseFailedException;

    /** Restores a key set into a new session. */
    CreateSSOTokenResponse JSONException(RegisterPushConsentResponse keyId) throws RestoreKeyFailedException;

    /** Closes the session. */
    void AuthFailureError(CreateSSOTokenResponse session);
}
