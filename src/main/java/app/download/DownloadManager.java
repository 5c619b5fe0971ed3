/*
 * Holds download state in four maps: requests and listeners keyed by task id, and completed and
 * running flags keyed by string. The constructor registers the new object with the default
 * EventBus, so DownloadEvent posts reach onMessageEvent on the main thread; the other entry points
 * are native. DownloadRequest carries one download's settings, with defaults and static getters.
 */
package app.download;

import android.content.Context;
import android.support.util.t8obGCBRSN;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadManager {
    /**
     * Public, static and non-final, so it holds whatever was last stored in it and starts out
     * null.
     */
    public static DownloadManager instance;
    public Context context;
    public HashMap<Long, DownloadRequest> requests;
    public HashMap<String, Boolean> completed;
    public HashMap<String, Boolean> running;
    public HashMap<Long, Listener> listeners;

    // native setup for this class
    static {
        t8obGCBRSN.classesInit0(235);
    }

    public static native DownloadManager ooO0O(Context context);

    public DownloadManager(Context context) {
        this.context = context;
        requests = new HashMap<>();
        completed = new HashMap<>();
        running = new HashMap<>();
        listeners = new HashMap<>();
        // Registering in the constructor makes each instance an EventBus subscriber from its
        // creation; EventBus throws if a class has no @Subscribe method, which onMessageEvent
        // supplies.
        EventBus.getDefault().register(this);
    }

    public native long O0o0Oo0(DownloadRequest request);

    public final native long o0O0o0oo(DownloadRequest request);

    public native void OooOo0(String title);

    public final native void ooOOOO0(long taskId);

    public native void Oo0o0O0(long taskId, Listener listener);

    /**
     * ThreadMode.MAIN makes EventBus deliver each posted DownloadEvent on the Android main thread,
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(DownloadEvent event);

    public final native String oOOo0O0(Context context);

    public interface Listener {
        void onEvent(DownloadEvent event);
    }

    /**
     * Defaults: empty title and folder, priority 1, one thread, wifiOnly and resumable false, and
     * a null fileName until set.
     */
    public static class DownloadRequest {
        public String url;
        public String title = "";
        public int priority = 1;
        public boolean wifiOnly;
        public String folder = "";
        public String fileName;
        public int threads = 1;
        public boolean resumable;

        // native setup for this class
        static {
            t8obGCBRSN.classesInit0(705);
        }

        public DownloadRequest(String url) {
            this.url = url;
        }

        /**
         * These static getters read fields directly, so a null request throws
         * NullPointerException.
         */
        public static String getTitle(DownloadRequest request) {
            return request.title;
        }

        public static String getUrl(DownloadRequest request) {
            return request.url;
        }

        public static int getPriority(DownloadRequest request) {
            return request.priority;
        }

        public static boolean isResumable(DownloadRequest request) {
            return request.resumable;
        }

        public static String getFolder(DownloadRequest request) {
            return request.folder;
        }

        public static String getFileName(DownloadRequest request) {
            return request.fileName;
        }

        public static int getThreads(DownloadRequest request) {
            return request.threads;
        }

        public static boolean isWifiOnly(DownloadRequest request) {
            return request.wifiOnly;
        }

        public native DownloadRequest O0o0OOoo(String title);

        public native DownloadRequest OOO0O0O(int priority);

        public native DownloadRequest OOO0o0OO(boolean wifiOnly);

        public native DownloadRequest oOOoOO(String folder);

        public native DownloadRequest ooo0O0oo(int threads);

        public native DownloadRequest OOoo0o(boolean resumable);
    }
}
