package com.netflix.mediaclient.service.webclient.model.leafs.game;

/**
 * A DRM crypto session, as the crypto managers hand it out and take it back.
 */
public final class CreateSSOTokenResponse {
}
