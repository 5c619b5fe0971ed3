/*
 * Keeps the state of one ad display, such as pending and timeout runnables, retry count, status,
 * visibility and a finished flag, next to static settings shared by all instances. Static helpers
 * read and write that state or call native methods on a given instance, and each setter returns
 * the value it stored. Nested callback, lifecycle observer, HTTP listener and Runnable task
 * classes each keep a final reference to the AdCore they were built with and hand their work to
 * native methods, so scheduled tasks act on that same instance.
 */
package app.nativebridge2;

import ads.config.AdConfig;

import android.support.util.t8obGCBRSN;

import app.network.ApiRequester;
import app.network.HttpResult;

import com.adsdk.nativebridge.AdOpenCallback;
import com.adsdk.core.nativead.AdOpenInfo;
import com.adsdk.nativebridge.AdPlacement;
import com.adsdk.nativebridge.AdRequest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import decoder.StringDecoderB;

public class AdCore {

    /**
     * These are static, so one value is shared by every AdCore; they get their start values in the
     * static block below, not here.
     */
    public static String baseUrl;
    public static AdConfig sdkInstance;
    public static HashMap<String, String> paramsCache;
    public static boolean initialized;

    public String pageName = StringDecoderB.decode(new byte[]{},
            224);

    /**
     * Both start null; the static setters replace them and the getters return the current value,
     * which may still be null.
     */
    public Runnable pendingRunnable = null;
    public Runnable timeoutTask = null;
    public int retryCount = 0;
    /**
     * adStatus and pageType start at 1 and are read through getAdStatus and getPageType; this
     * class's Java code has no setter for either.
     */
    public int adStatus = 1;
    public int pageType = 1;
    public boolean isReady = false;
    public boolean adVisible = false;
    public int orientation = -1;
    public boolean finished = false;

    /**
     * Created empty with each instance, so it is not null when a new AdCore is first used.
     */
    public List<String> eventNames = new ArrayList<>();
    public boolean needsRefresh = false;

    static {
        // Runs before the assignments below, so any static value set during this call is
        // overwritten by them; until then baseUrl and paramsCache are null and initialized is
        // false.
        t8obGCBRSN.classes2Init0(85);
        baseUrl = StringDecoderB.decode(new byte[]{}, 71);
        sdkInstance = null;
        paramsCache = new HashMap<>();
        initialized = false;
    }

    // Accessors used by the nested callbacks.

    public static boolean handleRequest(AdCore aC, AdRequest request) {
        return aC.o0o0o0(request);
    }

    /**
     * Setters return the value they store, so a caller can assign and use it in one expression.
     */
    public static Runnable setPendingRunnable(AdCore aC, Runnable runnable) {
        aC.pendingRunnable = runnable;
        return runnable;
    }

    public static boolean setNeedsRefresh(AdCore aC, boolean isNeedsRefresh) {
        aC.needsRefresh = isNeedsRefresh;
        return isNeedsRefresh;
    }

    public static void triggerRefresh(AdCore aC) {
        aC.OOo0o();
    }

    public static boolean isFinished(AdCore aC) {
        return aC.finished;
    }

    public static boolean setFinished(AdCore aC, boolean bool) {
        aC.finished = bool;
        return bool;
    }

    public static Runnable setTimeoutTask(AdCore aC, Runnable runnable) {
        aC.timeoutTask = runnable;
        return runnable;
    }

    public static boolean isAdVisible(AdCore aC) {
        return aC.adVisible;
    }

    public static Runnable getTimeoutTask(AdCore aC) {
        return aC.timeoutTask;
    }

    public static Runnable getPendingRunnable(AdCore aC) {
        return aC.pendingRunnable;
    }

    public static boolean checkReady(AdCore aC) {
        return aC.o0();
    }

    public static void doClose(AdCore aC) {
        aC.O0OOO0o0();
    }

    public static String getPageName(AdCore aC) {
        return aC.pageName;
    }

    public static int getPageType(AdCore aC) {
        return aC.pageType;
    }

    public static boolean setAdVisible(AdCore aC, boolean adVisible) {
        aC.adVisible = adVisible;
        return adVisible;
    }

    public static int getAdStatus(AdCore aC) {
        return aC.adStatus;
    }

    /**
     * Methods declared final native can't be overridden; OOO0o0, o0oOOO0, o0ooOOoo and ooOooOO are
     * not final, so a subclass may replace them.
     */
    public final native void O0OOO0o0();

    public native void OOO0o0(int p0);

    public final native void OOOO(String p0);

    public final native void OOo0o();

    public final native void OOoooOO();

    public final native void Oo0Ooo();

    public final native boolean o0();

    public final native boolean o0o0o0(AdRequest p0);

    public native void o0oOOO0();

    public native void o0ooOOoo();

    public native void ooOooOO();

    /**
     * Receives AdOpenCallback events for the AdCore passed at construction; all four callbacks are
     * native and get the AdRequest involved.
     */
    public static class AdCoreNativeListener implements AdOpenCallback {

        public final AdCore core;

        static {
            t8obGCBRSN.classes2Init0(128);
        }

        public AdCoreNativeListener(AdCore core) {
            this.core = core;
        }

        @Override
        public native void onClicked(AdRequest request);

        @Override
        public native void onNativeLoaded(AdRequest request);

        @Override
        public native void onOpenResult(AdRequest request, AdPlacement placement, AdOpenInfo adInfo);

        @Override
        public native void onStatusChanged(AdRequest request, int status);
    }

    /**
     * Gets each Lifecycle.Event of any owner it is added to as an observer, with the core fixed at
     * construction.
     */
    public static class AdCoreLifecycleObserver implements LifecycleEventObserver {
        public final AdCore core;

        static {
            t8obGCBRSN.classes2Init0(12);
        }

        public AdCoreLifecycleObserver(AdCore core) {
            this.core = core;
        }

        @Override
        public native void onStateChanged(LifecycleOwner owner, Lifecycle.Event event);
    }

    public static class AdCoreBridgeListener implements ApiRequester.ResponseCallback {

        public final AdCore core;

        static {
            t8obGCBRSN.classes2Init0(178);
        }

        public AdCoreBridgeListener(AdCore core) {
            this.core = core;
        }

        public native void Oo0o0O0(HttpResult result);

        @Override
        public void onResult(HttpResult result) {
            // Forwards synchronously on the caller's thread, so the HttpResult reaches the native
            // handler unchanged.
            Oo0o0O0(result);
        }

        /**
         * Holds the listener rather than the core; its run is native.
         */
        public static class AdCoreBridgeRunnable implements Runnable {
            public final AdCoreBridgeListener listener;

            static {
                t8obGCBRSN.classes2Init0(37);
            }

            public AdCoreBridgeRunnable(AdCoreBridgeListener listener) {
                this.listener = listener;
            }

            @Override
            public native void run();
        }
    }

    /**
     * Task values are final and fixed at construction, so a task posted now and run later still
     * acts on the same core and eventCode.
     */
    public static class AdCoreEventTask implements Runnable {
        public final AdCore core;
        public final int eventCode;

        static {
            t8obGCBRSN.classes2Init0(276);
        }

        public AdCoreEventTask(AdCore core, int eventCode) {
            this.core = core;
            this.eventCode = eventCode;
        }

        @Override
        public native void run();
    }

    public static class AdCoreTimeoutTask implements Runnable {

        public final AdCore core;

        static {
            t8obGCBRSN.classes2Init0(158);
        }

        public AdCoreTimeoutTask(AdCore core) {
            this.core = core;
        }

        @Override
        public native void run();
    }

    public static class AdCoreRefreshTask implements Runnable {
        public final AdCore core;

        static {
            t8obGCBRSN.classes2Init0(96);
        }

        public AdCoreRefreshTask(AdCore core) {
            this.core = core;
        }

        @Override
        public native void run();
    }

    public static class AdCoreCloseTask implements Runnable {
        public final AdCore core;

        static {
            t8obGCBRSN.classes2Init0(156);
        }

        public AdCoreCloseTask(AdCore core) {
            this.core = core;
        }

        @Override
        public native void run();
    }

    /**
     * Like AdCoreEventTask, it captures an int at construction; run is native and sees status as
     * given.
     */
    public static class AdCoreStatusTask implements Runnable {
        public final AdCore core;
        public final int status;

        static {
            t8obGCBRSN.classes2Init0(229);
        }

        public AdCoreStatusTask(AdCore core, int status) {
            this.core = core;
            this.status = status;
        }

        @Override
        public native void run();
    }

}
