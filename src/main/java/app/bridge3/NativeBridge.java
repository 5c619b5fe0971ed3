/*
 * Holds a status int and handles to three SQLiteOpenHelper subclasses; nearly all behaviour sits
 * in native methods. The static helpers take a NativeBridge and forward to its instance methods,
 * which gives static-style access to the final natives. Oo0Ooo returns an instance produced by
 * native code. Each of the four nested Runnables captures a bridge, and EventRunnable also
 * captures a map and a name, for a run method that is itself native.
 */
package app.bridge3;

import android.content.Context;
import android.support.util.t8obGCBRSN;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeBridge {
    public int status = 0;
    public static NativeBridge instance;
    /**
     * The three helpers start as null. Their static getters return the field without checking, so
     * a getter yields null until something assigns the field.
     */
    public AdDatabaseHelper adDatabase = null;
    public StatsDatabaseHelper statsDatabase = null;
    public CacheDatabaseHelper cacheDatabase = null;

    static {
        // native set-up for this class
        t8obGCBRSN.classesInit0(221);
    }

    /**
     * Every static forwarder dereferences bridge directly, so a null bridge throws
     * NullPointerException.
     */
    public static void sendArray(NativeBridge bridge, JSONArray array) {
        bridge.O0o0OOoo(array);
    }

    public static native NativeBridge Oo0Ooo();

    public static AdDatabaseHelper getAdDatabase(NativeBridge bridge) {
        return bridge.adDatabase;
    }

    public static void queueArray(NativeBridge bridge, JSONArray array) {
        bridge.ooOooOO(array);
    }

    public static CacheDatabaseHelper getCacheDatabase(NativeBridge bridge) {
        return bridge.cacheDatabase;
    }

    public static StatsDatabaseHelper getStatsDatabase(NativeBridge bridge) {
        return bridge.statsDatabase;
    }

    public static void sendString(NativeBridge bridge, String value) {
        bridge.oOOoOO(value);
    }

    public static void sendStringEvent(NativeBridge bridge, String value) {
        bridge.OOOOOo0(value);
    }

    /**
     * The result comes entirely from the native o0, with no Java logic added.
     */
    public static boolean matches(NativeBridge bridge, JSONObject object, String value) {
        return bridge.o0(object, value);
    }

    public native void O0OOO0o0(JSONObject object);

    public final native void O0o0OOoo(JSONArray array);

    public native void OOO0O0O(String value);

    public native void OOO0o0(String key, String value);

    public native void OOO0o0OO();

    public native void OOOO(String name, Map<String, Object> params);

    public final native void OOOOOo0(String value);

    public native void OOo0o(String key, String value);

    public native int OOo0o0O0();

    public native JSONObject OOoo0o(JSONObject object, String value);

    public native void OOooOOo0(String key, String value);

    public native void OOoooOO();

    public final native boolean o0(JSONObject object, String value);

    public native boolean o0o0o0();

    public native void o0oOOO0(Context context);

    public native void o0ooOOoo();

    public final native void oOOoOO(String value);

    public native void oo0oO(JSONArray array);

    public final native void ooOooOO(JSONArray array);

    public native JSONObject ooo0O0oo(JSONObject object, String value);

    /**
     * The constructor's parameter names do not match the fields they fill: params becomes bridge,
     * eventName becomes params, and data becomes eventName.
     */
    public static class EventRunnable implements Runnable {
        public final NativeBridge bridge;
        public final Map params;
        public final String eventName;

        static {
            t8obGCBRSN.classesInit0(24);
        }

        public EventRunnable(NativeBridge params, Map eventName, String data) {
            this.bridge = params;
            this.params = eventName;
            this.eventName = data;
        }

        @Override
        public native void run();
    }

    /**
     * Stores only the bridge, and all work happens in the native run method.
     */
    public static class SendRunnable implements Runnable {
        public final NativeBridge bridge;

        static {
            t8obGCBRSN.classesInit0(572);
        }

        public SendRunnable(NativeBridge data) {
            this.bridge = data;
        }

        @Override
        public native void run();
    }

    /**
     * Stores only the bridge; the native run does the work on whatever thread executes the
     * runnable.
     */
    public static class ReportRunnable implements Runnable {
        public final NativeBridge bridge;

        static {
            t8obGCBRSN.classesInit0(123);
        }

        public ReportRunnable(NativeBridge data) {
            this.bridge = data;
        }

        @Override
        public native void run();
    }

    /**
     * Stores only the bridge; like the other runnables, it can be passed to any executor.
     */
    public static class FlushRunnable implements Runnable {
        public final NativeBridge bridge;

        static {
            t8obGCBRSN.classesInit0(399);
        }

        public FlushRunnable(NativeBridge data) {
            this.bridge = data;
        }

        @Override
        public native void run();
    }
}
