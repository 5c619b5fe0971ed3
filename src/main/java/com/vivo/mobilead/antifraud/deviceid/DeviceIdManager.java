/*
 * Obtains a server-assigned device id and hands it to the callback that VivoAntiFraud holds.
 * requestDeviceId either answers from a stored id or starts the poll task, which waits until the
 * device is available or its retry limit is passed and then runs the shared Request. That Request
 * gathers the identity and app key from this manager as its two providers and posts them with
 * HttpClient. The response handler stores a returned id, updates the report policy, or caches the
 * body and reports a mapped error code. getDeviceId reads back whichever id or fallback is
 * present, each under its own prefix.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.device.DeviceStatus;
import com.vivo.mobilead.antifraud.net.HttpClient;
import com.vivo.mobilead.antifraud.net.HttpConfigs;
import com.vivo.mobilead.antifraud.report.AppContextHolder;
import com.vivo.mobilead.antifraud.report.ContextHolder;
import com.vivo.mobilead.antifraud.report.ErrorReporter;
import com.vivo.mobilead.antifraud.report.ServerConfig;
import com.vivo.mobilead.antifraud.report.cache.RequestCache;
import com.vivo.mobilead.antifraud.report.policy.ReportPolicy;
import com.vivo.mobilead.antifraud.task.Scheduler;
import com.vivo.mobilead.antifraud.task.Task;
import com.vivo.mobilead.antifraud.util.StreamUtils;
import com.vivo.mobilead.antifraud.util.StringCodec;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import strings.StringPool;
import strings.StringTable;

import org.json.JSONObject;

/**
 * Acts as both providers for its own Request, so every send reads fresh identity and app id values
 * from this singleton.
 */
public class DeviceIdManager implements DeviceInfoProvider, AppIdProvider {
    /**
     * Runs on each start and reschedules itself until the send condition holds, counting its runs
     * in retryCount.
     */
    private Task pollTask;
    private Request requestTask;
    private HttpClient.Callback<Object> responseHandler;
    /**
     * Shared by every run of pollTask; it is reset to zero each time a request is sent.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);

    private DeviceIdManager() {
        this.pollTask = new Task(true, 1) {
            @Override
            public final void run() {
                try {
                    ServerConfig config = ContextHolder.getInstance().getServerConfig();
                    // The counter is only incremented when the earlier tests fail. With a retry
                    // limit of 3 and the device unavailable, runs one to three raise it to 1, 2
                    // and 3 and reschedule; run four raises it to 4, which is above 3, so the
                    // counter resets and the request is sent.
                    if (config == null || config.getRetryLimit() <= 0 || DeviceStatus.isAvailable() || getRetryCounter(DeviceIdManager.this).incrementAndGet() > config.getRetryLimit()) {
                        getRetryCounter(DeviceIdManager.this).set(0);
                        Request request = getRequest(DeviceIdManager.this);
                        request.runTask(request.async);
                        return;
                    }
                    // Not ready yet, so this same task goes back to the Scheduler instead of
                    // looping on this thread.
                    Scheduler.getScheduler().schedule(this, 1, 1000, false);
                } catch (Exception ignored) {
                }
            }
        };
        this.responseHandler = new HttpClient.Callback<Object>(true, 2) {
            @Override
            public final void onSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt(StringTable.decode(new byte[]{}, 195));
                    // 1100 is the only code handled as success; any other code takes the failure
                    // path with that code.
                    if (code != 1100) {
                        onFailure("", code);
                    } else if (this.request.hasError) {
                        VivoAntiFraud.getServerIdCallback().onError(ERROR_SERVER);
                    } else if (!handleResponse(obj)) {
                        onFailure("", code);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public final boolean onFailure(String response, int code) {
                // For code 1902, when attempts remain (attempt 0 of 2 gives 0 + 1 < 2), the body
                // is rebuilt from a freshly computed identity before the superclass handles the
                // retry.
                if (code == 1902) {
                    HttpClient.RequestState request = this.request;
                    if (request.attempt + 1 < request.maxAttempts) {
                        int flags = VivoAntiFraud.option.isDebugEnabled() ? 1 : 0;
                        this.request.body = IdProvider.getInstance().getIdentity(flags).getBytes();
                    }
                }
                boolean fail = super.onFailure(response, code);
                // Only when the superclass returns true is the body saved to RequestCache with the
                // request's extra data and the callback told.
                if (fail) {
                    RequestCache.getInstance().save(new String(this.request.body), this.request.extra);
                    if (VivoAntiFraud.getServerIdCallback() != null) {
                        // Codes 0 and 1 map to ERROR_NETWORK, codes 2 and 3 to ERROR_PARAM, and
                        // any other code to ERROR_SERVER; for example 1902 gives -3.
                        VivoAntiFraud.getServerIdCallback().onError(code != 0 && code != 1 ? code != 2 && code != 3 ? ERROR_SERVER : ERROR_PARAM : ERROR_NETWORK);
                    }
                }
                return fail;
            }
        };
        this.requestTask = new Request(this, this, true, 1, this.responseHandler, "");
    }

    public DeviceIdManager(byte b) {
        this();
    }

    public static DeviceIdManager getInstance() {
        return Holder.getInstance();
    }

    private static void applyConfig(JSONObject content) {
        // Both values default to -1, so the policy changes only when the content carries both,
        // each non-negative.
        int interval = content.optInt(StringPool.decode(new byte[]{}, 248), -1);
        int limit = content.optInt(StringTable.decode(new byte[]{}, 150), -1);
        if (interval >= 0 && limit >= 0) {
            ReportPolicy.getInstance().updateConfig(limit, interval);
        }
    }

    /**
     * Returns null for an empty identity and returns it unchanged when it already starts with its
     * marker. An empty prefix is replaced by a default. A prefix with the second marker is used
     * without a header; otherwise a header chosen by the debug flag goes first, and a prefix equal
     * to the identity is swapped for another value.
     */
    public static String appendPrefix(String prefix, String identity, boolean debug) {
        if (TextUtils.isEmpty(identity)) {
            return null;
        }
        if (TextUtils.isEmpty(prefix)) {
            prefix = StringPool.decode(new byte[]{}, 222);
        }
        if (identity.startsWith(StringPool.decode(new byte[]{}, 7))) {
            return identity;
        }
        StringBuilder sb;
        if (prefix.startsWith(StringPool.decode(new byte[]{}, 243))) {
            sb = new StringBuilder();
        } else {
            if (prefix.equals(identity)) {
                prefix = StringPool.decode(new byte[]{}, 255);
            }
            sb = debug ? new StringBuilder(StringPool.decode(new byte[]{}, 125)) : new StringBuilder(StringPool.decode(new byte[]{}, 22));
        }
        sb.append(prefix);
        sb.append(identity);
        return sb.toString();
    }

    public static AtomicInteger getRetryCounter(DeviceIdManager instance) {
        return instance.retryCount;
    }

    public static Request getRequest(DeviceIdManager instance) {
        return instance.requestTask;
    }

    /**
     * Runs on a new thread, so the callback is invoked off the caller's thread. It is registered
     * before either branch so the response handler can reach it later.
     */
    public final void requestDeviceId(VivoAntiFraud.IDeviceIdCallback callback, boolean firstRequest) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                VivoAntiFraud.setServerIdCallback(callback);
                String deviceId = DeviceIdManager2.getInstance().getPrimaryId();
                // Reuses a stored id only on later requests; a first request always polls the
                // server even when an id is stored.
                if (!firstRequest && !TextUtils.isEmpty(deviceId)) {
                    callback.onSuccess(getDeviceId());
                } else {
                    startPolling();
                }
            }
        }).start();
    }

    /**
     * Returns false when the nested object is missing or unparseable or the id is empty, which
     * sends onSuccess into onFailure. The policy fields are applied before the id check, so they
     * take effect even when no id came back.
     */
    public final boolean handleResponse(JSONObject response) {
        String deviceId;
        try {
            JSONObject jSONObject = response.getJSONObject(StringCodec.decode(StringPool.decode(new byte[]{}, 10)));
            deviceId = jSONObject.optString(StringCodec.decode(StringPool.decode(new byte[]{}, 143)));
            int interval = jSONObject.optInt(StringTable.decode(new byte[]{}, 18), -1);
            int limit = jSONObject.optInt(StringPool.decode(new byte[]{}, 173), -1);
            if (interval >= 0 && limit >= 0) {
                ReportPolicy.getInstance().updateConfig(limit, interval);
            }
            if (TextUtils.isEmpty(deviceId)) {
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
        // Once a non-empty id exists the result is true, even if storing or notifying throws.
        try {
            DeviceIdManager2.getInstance().store(deviceId);
            if (VivoAntiFraud.getServerIdCallback() != null) {
                // The cache is filled only when a callback is registered, ahead of the prefixed id
                // it receives.
                AppContextHolder.cachedId = deviceId;
                VivoAntiFraud.getServerIdCallback().onSuccess(StringTable.decode(new byte[]{}, 172) + deviceId);
            }
            Scheduler.flush();
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Checks sources in order: the in-memory cache, the stored primary id (which then fills the
     * cache), and IdProvider's cached id. Failing those, it hex-encodes a computed identity or an
     * error report. Each branch puts its own prefix in front, and every exception path still
     * returns a string, using Base64 of the error text as the last resort.
     */
    public final synchronized String getDeviceId() {
        if (!TextUtils.isEmpty(AppContextHolder.cachedId)) {
            return StringPool.decode(new byte[]{}, 177) + AppContextHolder.cachedId;
        }
        String deviceId = DeviceIdManager2.getInstance().getPrimaryId();
        if (!TextUtils.isEmpty(deviceId)) {
            AppContextHolder.cachedId = deviceId;
            return StringTable.decode(new byte[]{}, 127) + AppContextHolder.cachedId;
        }
        String cachedDeviceId = IdProvider.getInstance().getCachedId();
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return StringPool.decode(new byte[]{}, 24) + cachedDeviceId;
        }
        VivoAntiFraud.VivoOption option = VivoAntiFraud.option;
        // With no options set, no identity can be computed, so an error report built around an
        // IllegalAccessException is returned instead.
        if (option == null) {
            String deviceId2 = StringCodec.decode(StringTable.decode(new byte[]{}, 22));
            try {
                return StringTable.decode(new byte[]{}, 65) + StreamUtils.toHex(ErrorReporter.getInstance().buildReport(new IllegalAccessException(deviceId2)).getBytes());
            } catch (Exception e2) {
                return StringTable.decode(new byte[]{}, 161) + Base64.encodeToString((deviceId2 + StringPool.decode(new byte[]{}, 150) + e2).getBytes(), 0);
            }
        } else {
            int flags = option.isDebugEnabled() ? 1 : 0;
            String deviceId3 = IdProvider.getInstance().getIdentity(flags);
            if (!TextUtils.isEmpty(deviceId3)) {
                try {
                    return StringTable.decode(new byte[]{}, 92) + StreamUtils.toHex(deviceId3.getBytes());
                } catch (Exception e3) {
                    try {
                        return StringTable.decode(new byte[]{}, 105) + StreamUtils.toHex(ErrorReporter.getInstance().buildReport(e3).getBytes());
                    } catch (Exception e4) {
                        return StringPool.decode(new byte[]{}, 30) + Base64.encodeToString(e4.toString().getBytes(), 0);
                    }
                }
            } else {
                try {
                    StringBuilder sb = new StringBuilder(StringTable.decode(new byte[]{}, 183));
                    sb.append(StreamUtils.toHex(ErrorReporter.getInstance().buildReport(new IllegalStateException()).getBytes()));
                    return sb.toString();
                } catch (IOException e5) {
                    return StringPool.decode(new byte[]{}, 189) + Base64.encodeToString(e5.toString().getBytes(), 0);
                }
            }
        }
    }

    @Override
    public String getDeviceInfo() {
        ServerConfig config = ContextHolder.getInstance().getServerConfig();
        // A missing server config counts as enabled. With debug on and a config that is disabled,
        // the type is 1 | 0 = 1.
        boolean repeat = config == null || config.isEnabled();
        // Bit 0 follows the debug option, bit 1 is set unless the server config disables it
        int type = (VivoAntiFraud.option.isDebugEnabled() ? 1 : 0) | (repeat ? 2 : 0);
        return IdProvider.getInstance().getIdentity(type);
    }

    public final void startPolling() {
        this.pollTask.start();
    }

    @Override
    public String getAppId() {
        return VivoAntiFraud.option.getAppId();
    }

    /**
     * Carries one pending device-id send. Its providers supply the identity and app id right
     * before each send.
     */
    public static class Request {
        private static String buildType = "release";
        private static int errorReportingEnabled = -1;
        private static boolean logEnabled = false;
        private static String sdkVersion = "";
        private static String versionCode = "";
        private AppIdProvider appIdProvider = null;
        private DeviceInfoProvider provider = null;
        HttpClient.Callback<?> callback = null;
        boolean async;
        int retries;
        private String appKey = nullValue;
        private String deviceId = nullValue;
        private String extra = null;
        private String packageName = "com.vivo.mobilead.antifraud";
        private static boolean debugEnabled = false;


        public Request() {
        }

        /**
         * Both ids start null and are filled by the providers inside runTask, not here.
         */
        public Request(DeviceInfoProvider provider, AppIdProvider appIdProvider, boolean async, int retries, HttpClient.Callback<?> callback, String extra) {
            this.deviceId = null;
            this.appKey = null;
            this.provider = provider;
            this.appIdProvider = appIdProvider;
            this.async = true;
            this.retries = 1;
            this.callback = callback;
            this.extra = extra;
        }

        public static DeviceInfoProvider getProvider(Request request) {
            return request.provider;
        }

        public static String setDeviceId(Request request, String deviceId) {
            request.deviceId = deviceId;
            return deviceId;
        }

        /**
         * Does nothing unless the options enable polling. The send runs inside a Task, and any
         * exception there is swallowed, so a failure before the callback is reached gives no
         * report.
         */
        private void runTask(boolean async2) {
            if (VivoAntiFraud.option.isPollingEnabled()) {

                new Task(async2, this.retries, false, 0L, false) {
                    @Override
                    public final void run() {
                        try {
                            if (getProvider(Request.this) != null) {
                                // Re-read on every run, so a rebuilt identity or a changed config
                                // takes effect on the next send.
                                setDeviceId(Request.this, getProvider(Request.this).getDeviceInfo());
                            }
                            if (getAppIdProvider(Request.this) != null) {
                                setAppKey(Request.this, getAppIdProvider(Request.this).getAppId());
                            }
                            HttpConfigs config = HttpConfigs.create(getAppId(Request.this), VivoAntiFraud.option.getAppKey(), VivoAntiFraud.option.getChannel());
                            Request request = Request.this;
                            // Whether the id contains a marker decides the flag handed to
                            // HttpClient for this send.
                            boolean isTest = getDeviceId(request).contains(StringPool.decode(new byte[]{}, 34));
                            // The body is the device id encoded with the named charset, and the
                            // response goes to the shared callback.
                            new HttpClient().withConfig(config).send(getDeviceId(request).getBytes(StringPool.decode(new byte[]{}, 213)), isTest, null, request.callback);
                        } catch (Exception e) {
                        }
                    }
                }.start();
            }
        }

        public static AppIdProvider getAppIdProvider(Request request) {
            return request.appIdProvider;
        }

        public static String setAppKey(Request request, String appKey2) {
            request.appKey = appKey2;
            return appKey2;
        }

        public static String getAppId(Request request) {
            return request.appKey;
        }

        public static String getDeviceId(Request request) {
            return request.deviceId;
        }

        public final void execute() {
            runTask(this.async);
        }
    }

    /**
     * The JVM initializes this class on the first getInstance call, which creates one
     * DeviceIdManager lazily without explicit locking.
     */
    public static final class Holder {

        private static final DeviceIdManager INSTANCE = new DeviceIdManager((byte) 0);

        private Holder() {
        }

        public static DeviceIdManager getInstance() {
            return INSTANCE;
        }
    }

    private static final String nullValue = null;
    /**
     * Negative error codes handed to the callback's onError, as chosen by the mapping in
     * onFailure.
     */
    private static final int ERROR_PARAM = -2;
    private static final int ERROR_NETWORK = -1;
    private static final int ERROR_SERVER = -3;
    private static int ERROR_UNKNOWN = -4;
}
