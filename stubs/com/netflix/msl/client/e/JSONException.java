/*
 * Stand-in for the outside MSL library's crypto-manager interface (the app's DRM crypto adapter implements
 * it; the stand-in client calls none of it). Its key and cipher members take the app's session type
 * (mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse), which is not in the build yet.
 */
package com.netflix.msl.client.e;

public interface JSONException {
    /** The crypto provider's name. */
    String JSONException();
}
