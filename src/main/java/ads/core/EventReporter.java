/*
 * Forwards event codes to AdEventDispatcher. When no argument is given it passes zero, and the
 * other three values are always null.
 */
package ads.core;

import events.AdEventDispatcher;

public class EventReporter {

    public static void reportEvent(int eventType) {
        reportEventWithArg(eventType, 0);
    }

    // 上报
    public static void reportEventWithArg(final int type, int arg) {
        AdEventDispatcher.dispatch(type, null, null, arg, null);
    }

}
