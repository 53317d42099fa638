/*
 * Constructs NetflixGameSdk with a null context and expects the constructor to throw a
 * RuntimeException with exactly this message. The test runs on the plain JUnit runner.
 */
package com.netflix.nfgsdk.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The native entry point refuses a null context before it builds anything. */
public class NetflixGameSdkTest {
    @Test
    public void nullContextIsRefused() {
        try {
            new NetflixGameSdk(null);
            fail("built with a null context");
        } catch (RuntimeException e) {
            assertEquals("applicationContext can't be null", e.getMessage());
        }
    }
}
