/*
 * Checks that SdkInitializer.configure skips a channel type of -1 and still accepts a later 2. The
 * initializer is a shared singleton, so tearDown writes channelType back to 1 through reflection
 * for the tests that follow.
 */
package com.vivo.unionsdk.account;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * SDK start-up settings (SdkInitializer.configure): the channel type the game passes in.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {

    @After
    public void tearDown() {
        ReflectionHelpers.setField(SdkInitializer.getInstance(), "channelType", 1);
    }

    @Test
    public void anUnsetChannelTypeIsSkippedAndALaterOneStillTakes() {
        SdkInitializer initializer = SdkInitializer.getInstance();
        initializer.configure(true, -1);
        // Still 1 after configure(true, -1), so the -1 left the field untouched.
        assertEquals(1, (int) ReflectionHelpers.getField(initializer, "channelType"));

        initializer.configure(true, 2);

        assertEquals(2, (int) ReflectionHelpers.getField(initializer, "channelType"));
    }
}
