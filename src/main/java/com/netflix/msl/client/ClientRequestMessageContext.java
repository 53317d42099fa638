/*
 * An immutable message context that carries the security flags, identities, user authentication
 * data, service-token crypto contexts and payload for one client request. All values are fixed
 * when the Lombok-generated builder calls the private constructor, which fills defaults for unset
 * flags and a missing map. The message layer reads the values back through the interface getters,
 * and writePayload copies the stored bytes into the outgoing request.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.b.MessageContext;
import com.netflix.msl.b.Request;
import com.netflix.msl.b.sendPriority;
import com.netflix.msl.io.init;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode @ToString
public final class ClientRequestMessageContext implements MessageContext {
  private final boolean encrypted, integrityProtected, nonReplayable;
  private final boolean sendEntityauthdataWithMasterToken;
  private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
  private final String remoteEntityIdentity;
  private final com.netflix.msl.b.ServerError debugContext;
  private final String userId;
  private final com.netflix.msl.j.ParseError userAuthData;
  private final byte[] payload;
  private final ServerError keyRequestDataProvider;
  private final Map<String, com.netflix.msl.c.values> serviceTokenCryptoContexts;

  /**
   * Because the constructor is private, instances come only from the generated builder. The three
   * boxed Boolean flags let null mean "not set" and take a default. The two entity-auth booleans
   * are primitives, so leaving them unset gives false.
   */
  @Builder
  private ClientRequestMessageContext(Boolean encrypted, Boolean integrityProtected, Boolean nonReplayable,
      String userId, com.netflix.msl.b.ServerError debugContext, com.netflix.msl.j.ParseError userAuthData,
      byte[] payload, String remoteEntityIdentity, ServerError keyRequestDataProvider,
      Map<String, com.netflix.msl.c.values> serviceTokenCryptoContexts, boolean sendEntityauthdataWithMasterToken,
      boolean restrictEntityauthdataWithMasterTokenToRenewal) {
    // Unset flags default to encrypted and integrity protected, but replayable
    this.encrypted = encrypted != null ? encrypted : true;
    this.integrityProtected = integrityProtected != null ? integrityProtected : true;
    // Example: a builder given only nonReplayable(true) yields encrypted true, integrityProtected
    // true and nonReplayable true, while an empty builder yields true, true, false.
    this.nonReplayable = nonReplayable != null ? nonReplayable : false;
    this.userId = userId;
    this.debugContext = debugContext;
    this.userAuthData = userAuthData;
    this.payload = payload;
    this.remoteEntityIdentity = remoteEntityIdentity;
    this.keyRequestDataProvider = keyRequestDataProvider;
    this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
    this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
    // A null map becomes an unmodifiable empty map, so getServiceTokenCryptoContexts() never returns null.
    this.serviceTokenCryptoContexts = serviceTokenCryptoContexts == null
        ? Collections.<String, com.netflix.msl.c.values>emptyMap() : serviceTokenCryptoContexts;
  }

  @Override
  public boolean isEncrypted() {
    return encrypted;
  }

  @Override
  public boolean isIntegrityProtected() {
    return integrityProtected;
  }

  @Override
  public boolean isNonReplayable() {
    return nonReplayable;
  }

  @Override
  public void NoConnectionError(sendPriority deviceResponse1, boolean em) throws MslException {

  }

  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public com.netflix.msl.b.ServerError getDebugContext() {
    return debugContext;
  }

  @Override
  public com.netflix.msl.j.ParseError getUserAuthData(MessageContext.ParseError reauthCode, boolean renewable, boolean required) {
    // User auth data is handed out only when there is no reauth code and the caller marks it
    // required, and the renewable flag is ignored. A non-null reauthCode, or required false, gives
    // null even when userAuthData is set.
    if (reauthCode == null && required) {
      return userAuthData;
    } else {
      return null;
    }
  }

  @Override
  public Set<com.netflix.msl.a.AuthFailureError> getKeyRequestData() throws MslKeyExchangeException {
    // The provider's single value becomes a one-element set, and a null value becomes an empty set
    // rather than null.
    com.netflix.msl.a.AuthFailureError a = keyRequestDataProvider.reinitForVppa();
    return null != a ? Collections.singleton(a) : Collections.<com.netflix.msl.a.AuthFailureError>emptySet();
  }

  @Override
  public void writePayload(Request request) throws IOException {
    // The whole array is written in one call and then the request is closed. With a null payload
    // nothing is written and the request is not closed here.
    if(payload != null) { request.write(payload); request.close(); }
  }

  @Override
  public boolean isSendEntityAuthDataWithMasterToken() {
    return sendEntityauthdataWithMasterToken;
  }

  @Override
  public boolean isRestrictEntityAuthDataWithMasterTokenToRenewal() {
    return restrictEntityauthdataWithMasterTokenToRenewal;
  }

  @Override
  @Nullable
  public String getRemoteEntityIdentity() {
    // This is null whenever the builder was not given a remote entity identity.
    return remoteEntityIdentity;
  }

  @Override
  public com.netflix.msl.client.b.valueOf JSONException() {
    return null;
  }

  @Override public Map<String, com.netflix.msl.c.values> getServiceTokenCryptoContexts() {
    // This is the same map instance passed to the builder, not a copy, so later changes to that
    // map show up here.
    return serviceTokenCryptoContexts;
  }

  @Override
  public boolean NetworkError() {
    return false;
  }

  @Override
  public void ParseError(init context, InputStream is) {

  }

}
