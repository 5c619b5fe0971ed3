/*
 * Creates the main-looper handler on first request with double-checked locking, so at most one
 * handler is ever built.
 */
package app.consent;

import android.os.Handler;
import android.os.Looper;

// 主线程 Handler
public final class MainThreadHandler {

    /**
     * Volatile lets other threads see the handler fully built once it is published.
     */
    public static volatile Handler handler;

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (MainThreadHandler.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
