package com.netflix.games.a;

public final class Request {
  private Request() {
  }

  /**
   * Lookup result for one player id: its status and, when found, the player.
   */
  public static final class ResourceLocationType {
    private final NetworkError status;
    private final com.netflix.games.a.NetworkError player;

    public ResourceLocationType(NetworkError status, com.netflix.games.a.NetworkError player) {
      this.status = status;
      this.player = player;
    }

    public NetworkError NetworkError() {
      return status;
    }

    public com.netflix.games.a.NetworkError ParseError() {
      return player;
    }

    public enum NetworkError {
      OK,
      NOT_FOUND,
      UNAVAILABLE
    }
  }
}
