/*
 * Holds two static atomic flags, and isInitialized reports the state of initFlag.
 */
package ads.core;

import java.util.concurrent.atomic.AtomicBoolean;

//状态标志
public class StateFlags {
    public static final AtomicBoolean initFlag = new AtomicBoolean(false);
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    public static boolean isInitialized() {
        return initFlag.get();
    }

}
