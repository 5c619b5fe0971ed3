package app.reflect2;

import app.platform.Platform;

import java.lang.reflect.AccessibleObject;

/**
 * Chooses between two ways of making reflective members accessible, once at class initialization,
 * based on the SDK level.
 */
public abstract class Accessor {

    /**
     * Below SDK 9 this uses LegacyAccessor, and at 9 or above it uses ModernAccessor.
     */
    public static final Accessor instance =
            Platform.getSdkInt() < 9 ? new LegacyAccessor() : new ModernAccessor();

    public static Accessor getInstance() { return instance; }

    public abstract void makeAccessible(AccessibleObject ao);
}
