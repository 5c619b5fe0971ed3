package com.vivo.mobilead.manager;

/**
 * Whether the host app is in front; fed by the activity tracker.
 */
public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private volatile boolean foreground;
    private volatile long lastPausedAt;
    private volatile long lastResumedAt;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void onPaused() {
        lastPausedAt = System.currentTimeMillis();
    }

    public void onResumed() {
        lastResumedAt = System.currentTimeMillis();
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    /** True while the app is open in front. */
    public boolean isOpen() {
        return foreground;
    }
}
