/*
 * An immutable pair of strings that getCrashReporterConfig copies out of the SDK's crash reporter
 * config.
 */
package com.netflix.unity.api;

/**
 * Crash reporter settings handed to the Unity side: the crash reporter's token and the id crashes
 * are filed under.
 */
public class NetflixCrashConfig {
  public final String backtraceToken;
  public final String userId;

  public NetflixCrashConfig(String backtraceToken, String userId) {
    this.backtraceToken = backtraceToken;
    this.userId = userId;
  }
}
