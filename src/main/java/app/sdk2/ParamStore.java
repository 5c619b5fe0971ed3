package app.sdk2;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;
import java.util.Map;

import app.codec.StringDecoder;

/**
 * Static store for parameter fetches. fetch returns a ResultData directly, fetchAsync reports one
 * through a ResultCallback, and one static ResponseCallback receives code, body and message
 * strings. Fetching, query building, parameter setting, the readiness check and clearing are
 * native, while doFetch and getCallback are plain Java pass-throughs.
 */
public class ParamStore {
    /**
     * A single static field shared by all callers, so only one ResponseCallback is held at a time.
     */
    public static ResponseCallback callback;

    static {
        t8obGCBRSN.classesInit0(58);
    }

    public static native ResultData fetch(String key);

    public static native void fetchAsync(String key, ResultCallback callback);

    public static native String buildQuery(Map<String, ?> params);

    public static native void setParams(HashMap<String, String> params);

    public static native boolean isReady();

    public static native void clear(String key);

    public static native void setCallback(ResponseCallback callback);

    public static ResponseCallback getCallback() {
        return callback;
    }

    /**
     * Same result as fetch, reachable through a non-native static method.
     */
    public static ResultData doFetch(String key) {
        return fetch(key);
    }

    public interface ResponseCallback {
        void onResponse(String code, String body, String message);
    }

    public static class ResultData {
        public String code;
        public String message;
        /**
         * Unlike code and message, body gets an initial value from StringDecoder when each
         * ResultData is created.
         */
        public String body = StringDecoder.decode(new byte[]{}, 11);
    }

    public interface ResultCallback {
        void onFinish(ResultData result);
    }
}
