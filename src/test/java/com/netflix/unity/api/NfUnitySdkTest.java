/*
 * Calls checkUserAuth on a newly built NfUnitySdk that was never given init, passing null as the
 * activity. It expects a RuntimeException with the exact init message, not a complaint about the
 * argument.
 */
package com.netflix.unity.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Unity bridge before init. */
@RunWith(RobolectricTestRunner.class)
public class NfUnitySdkTest {
    @Test
    public void checkUserAuthBeforeInitAsksForInit() {
        try {
            new NfUnitySdk().checkUserAuth(null);
            fail("checkUserAuth ran before init");
        } catch (RuntimeException e) {
            assertEquals("did you forget to call init?", e.getMessage());
        }
    }
}
