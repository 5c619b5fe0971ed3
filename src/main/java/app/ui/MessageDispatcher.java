package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler the SDK posts its UI work to.
 */
public class MessageDispatcher extends Handler {
    private static MessageDispatcher instance;

    private MessageDispatcher() {
        super(Looper.getMainLooper());
    }

    public static synchronized MessageDispatcher obtainInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }
}
