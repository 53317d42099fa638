package com.netflix.msl.client;

import java.nio.charset.Charset;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * This class encapsulates the HTTP data of a network exchange: version, headers, status and body.
 */
@AllArgsConstructor @EqualsAndHashCode @ToString
public final class ApiHttpWrapper {
  private final String version;
  private final Map<String, String> headers;
  private final int status;
  private final byte[] data;

  public int statusCode() {
    return status;
  }

  public byte[] data() {
    return data;
  }

  /**
   * Decodes the body as UTF-8 on each call; malformed byte sequences become replacement characters
   * instead of throwing.
   */
  public String dataString() {
    return new String(data, Charset.forName("UTF-8"));
  }
}
