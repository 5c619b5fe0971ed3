package app.reflect2;

import java.lang.reflect.AccessibleObject;

/**
 * Makes a reflective member accessible by calling setAccessible(true) on it directly.
 */
public final class LegacyAccessor extends Accessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
