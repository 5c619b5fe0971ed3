/*
 * Tells a game's activities from the SDK's own pages. A class name is accepted only if it is
 * non-null and starts with neither SDK package prefix, so "com.vivo.unionsdk.X" is rejected and a
 * game's own class is accepted. isTracked gives the same answer as accept.
 */
package com.vivo.unionsdk;

/**
 * 区分游戏自己的 activity 与 SDK 自身的页面：只跟踪前者
 */
public class ActivityFilter {
    private static final String[] SDK_PACKAGES = {"com.vivo.unionsdk.", "com.vivo.sdkplugin."};

    public static boolean accept(String className) {
        if (className == null) {
            return false;
        }
        for (String pkg : SDK_PACKAGES) {
            if (className.startsWith(pkg)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isTracked(String className) {
        return accept(className);
    }
}
