package app.context2;

import app.service.EventListener;
import app.service.PlatformInfo;
import app.util.KeyFormatter;

import android.content.Context;

/**
 * A process-wide holder for an Android Context, reached through the nested Holder class. The JVM
 * creates Holder's static instance when Holder is first used, and class initialization makes that
 * creation happen once. The delegate, settings and tracker getters always return null here.
 */
public class AppContext {
    /**
     * volatile, so a context written on one thread is seen by readers on other threads without
     * extra locking.
     */
    public volatile Context context;

    public AppContext() {
    }

    public android.content.Context getContext() {
        return this.context;
    }

    public KeyFormatter getDelegate() {
        return null;
    }

    public PlatformInfo getSettings() {
        return null;
    }

    public EventListener getTracker() {
        return null;
    }

    public static AppContext getInstance() {
        return Holder.getInstance();
    }

    public static final class Holder {
        public static AppContext instance = new AppContext();

        public static AppContext getInstance() {
            return instance;
        }
    }
}
