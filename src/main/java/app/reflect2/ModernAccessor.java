package app.reflect2;

import java.lang.reflect.AccessibleObject;

public final class ModernAccessor extends Accessor {
    /**
     * A member the runtime refuses to open stays as it is.
     */
    @Override
    public void makeAccessible(AccessibleObject ao) {
        try {
            ao.setAccessible(true);
        } catch (SecurityException ignore) {
        }
    }
}
