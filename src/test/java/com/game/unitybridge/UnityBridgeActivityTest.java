/*
 * Reads two private static fields of UnityBridgeActivity by reflection. It checks that loading the
 * class creates a lifecycle owner and a LifecycleHelper whose own owner field is that same object.
 */
package com.game.unitybridge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.ad.bridge.LifecycleHelper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeActivityTest {
    /**
     * Returns the value of a declared field of type on target, with null as the target for a
     * static field; setAccessible lets it read private fields.
     */
    private static Object read(Class<?> type, String name, Object target) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void classInitBuildsTheSharedLifecycleHelperOnTheSharedOwner() throws Exception {
        Object owner = read(UnityBridgeActivity.class, "LIFECYCLE_OWNER", null);
        LifecycleHelper helper = (LifecycleHelper) read(UnityBridgeActivity.class, "GAME_LIFECYCLE", null);

        assertNotNull(owner);
        assertSame(owner, read(LifecycleHelper.class, "owner", helper));
    }
}
