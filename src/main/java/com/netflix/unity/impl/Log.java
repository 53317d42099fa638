/*
 * A static pass-through to android.util.Log at info level; the private constructor prevents
 * instances.
 */
package com.netflix.unity.impl;

/**
 * The Unity layer's log, handed on to android.util.Log.
 */
public final class Log {
  private Log() {
  }

  public static void i(String tag, String msg) {
    android.util.Log.i(tag, msg);
  }
}
