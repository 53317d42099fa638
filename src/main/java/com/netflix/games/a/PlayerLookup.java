/*
 * Holds PlayerResult, the value for one looked-up id; the outer class has only a private
 * constructor and serves as a namespace.
 */
package com.netflix.games.a;

public final class PlayerLookup {
  private PlayerLookup() {
  }

  /**
   * Lookup result for one player id: its status and, when found, the player.
   */
  public static final class PlayerResult {
    private final Status status;
    private final Player player;

    public PlayerResult(Status status, Player player) {
      this.status = status;
      this.player = player;
    }

    public Status getStatus() {
      return status;
    }

    public Player getPlayer() {
      return player;
    }

    /**
     * These names must stay equal to PlayerIdentityStatus's, because PlayersClient converts
     * between the two by name.
     */
    public enum Status {
      OK,
      NOT_FOUND,
      UNAVAILABLE
    }
  }
}
