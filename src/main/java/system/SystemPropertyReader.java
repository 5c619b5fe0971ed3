package system;

import java.lang.reflect.Method;

/**
 * Reads system properties through android.os.SystemProperties, loaded by reflection.
 */
public final class SystemPropertyReader {

    private SystemPropertyReader() {
    }

    /**
     * The board platform the device runs on; "" when it can't be read.
     */
    public static String getPlatform() {
        return get("ro.board.platform");
    }

    private static String get(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            return (String) method.invoke(null, key, "");
        } catch (Throwable e) {
            return "";
        }
    }
}
