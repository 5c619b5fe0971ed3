/*
 * Fetches identifier values through ContentHelper on one background HandlerThread and counts how
 * often each came back with or without a value. Callers get the singleton from getInstance or
 * getIfEnabled. fetchDeviceId, fetchAdvertId and fetchSessionId post a message to the worker and
 * block on the shared lock for at most 2 seconds while the worker stores the result in static
 * fields and notifies. After a first miss, a SettingsObserver is registered that re-posts the same
 * query when the observed content changes, so cached values refresh with no caller waiting. A
 * scheduled task packs the counters into one ContentValues row, inserts it through the reporter
 * and zeroes them.
 */
package com.vivo.mobilead.provider;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * Queries device identifiers on a worker thread and keeps counters for statistics.
 */
public class StatsManager {
  /**
   * Types 0 to 2 pick what the worker queries, and the worker also handles 3 to 5; types 8 to 10
   * are used only as counter categories passed to recordEvent.
   */
  static final int TYPE_GLOBAL = 0;
  static final int TYPE_KEY = 1;
  static final int TYPE_PACKAGE = 2;
  static final int TYPE_DEVICE_ID = 8;
  static final int TYPE_ADVERT_ID = 9;
  static final int TYPE_CHANNEL_ID = 10;
    /**
     * Set once by getInstance; appContext must already be set when the constructor runs, because
     * the constructor passes it to ContentHelper.
     */
    private static StatsManager instance;
    private static Context appContext;
    /**
     * Caches the result of checkEnabled, but only a true result stops later checks.
     */
    private static boolean initialized = false;

    /**
     * Counters come in pairs: the WithValue or Sent one is incremented for a non-null value and
     * the Empty one for null. The report task reads them and then zeroes them.
     */
    private static int globalWithValue=0;
    private static int globalEmpty=0;
    private static int keyWithValue=0;
    private static int keyEmpty=0;
    private static int packageWithValue=0;
    private static int packageEmpty=0;
    private static int deviceIdSent=0;
    private static int deviceIdEmpty=0;
    private static int channelSent=0;
    private static int channelEmpty=0;
    private static int sessionSent=0;
    private static int sessionEmpty=0;

    /**
     * Created once in the constructor; every worker query and the periodic insert go through it.
     */
    private static volatile ContentHelper reporter;
    /**
     * Written by the worker thread and read by callers after their wait ends.
     */
    private static String deviceId;
    private static String advertId;
    private static String channelId;
    private static String sessionId;

    /**
     * At most one observer per type, created lazily in registerObserver.
     */
    private static SettingsObserver globalObserver;
    private static SettingsObserver keyObserver;
    private static SettingsObserver packageObserver;

    /**
     * Static, so postRequest can only be used after the constructor has run initWorker.
     */
    private static HandlerThread workerThread;
    private static Handler handler;
    /**
     * Monitor that requestAndWait waits on and the worker notifies after each handled request.
     */
    private static Object lock = new Object();

    /**
     * Starts the worker before creating the reporter that the worker's queries use.
     */
    private StatsManager() {
        initWorker();

        reporter = new ContentHelper(appContext);
        getVersionCode(appContext);
    }

    private static void initWorker() {
        workerThread = new HandlerThread(StringDecoderB.decode(new byte[]{}, 219));
        workerThread.start();
        // Bound to the worker's looper, so handleMessage runs on that thread one message at a
        // time, in posting order.
        handler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 11) {
                    String value;

                    int type = msg.getData().getInt(StringDecoderA.decode(new byte[]{}, 222));
                    String key = msg.getData().getString(StringDecoderA.decode(new byte[]{}, 189));
                    try {
                        // queryValue may return null; if it throws, the switch is skipped and
                        // control goes to the catch.
                        value=getReporter().queryValue(type, key);
                        switch (type) {
                            case TYPE_GLOBAL:
                                // The device id is overwritten even with null, while the advert
                                // and channel cases keep their previous value when the query
                                // returns null.
                                setDeviceId(value);

                                // Worker results are counted under the 8 to 10 categories,
                                // separately from the 0 to 2 counts that the fetch methods record.
                                recordEvent(TYPE_DEVICE_ID, getDeviceId());
                                break;
                            case TYPE_KEY:
                                if (value!=null) {
                                    setAdvertId(value);
                                }
                                else {
                                    DebugLog.logError(StringDecoderB.decode(new byte[]{}, 97), StringDecoderB.decode(new byte[]{}, 155));
                                }

                                recordEvent(TYPE_ADVERT_ID, getAdvertId());
                                break;
                            case TYPE_PACKAGE:
                                if (value != null) {
                                    setChannelId(value);
                                }
                                else {
                                    DebugLog.logError(StringDecoderA.decode(new byte[]{}, 73), StringDecoderA.decode(new byte[]{}, 232));
                                }

                                recordEvent(TYPE_CHANNEL_ID, getChannelId());
                                break;
                            // Types 3 and 5 hand a non-null value to methods that return it
                            // unchanged; nothing is stored.
                            case 3:
                                if (value != null) {
                                    passValue(value);
                                }
                                else {
                                    DebugLog.logError(StringDecoderA.decode(new byte[]{}, 150), StringDecoderB.decode(new byte[]{}, 84));
                                }
                                break;
                            case 4:
                                // Stored as returned, null included; fetchSessionId reads this
                                // field after its wait.
                                setSessionId(value);
                                break;
                            case 5:
                                if (value != null) {
                                    passString(value);
                                }
                                else {
                                    DebugLog.logError(StringDecoderA.decode(new byte[]{}, 83), StringDecoderB.decode(new byte[]{}, 61));
                                }
                                break;
                        }
                    }
                    catch (Exception e) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoderA.decode(new byte[]{}, 45));
                        builder.append(e.toString());
                        DebugLog.logError(StringDecoderA.decode(new byte[]{}, 177), builder.toString());
                    }
                    // Runs after every request message, including failed queries and unhandled
                    // types, so a waiting caller wakes as soon as the worker is done instead of
                    // after the full 2 seconds.
                    synchronized (getLock()) {
                        getLock().notify();
                    }
                }
                else {
                    DebugLog.logError(StringDecoderB.decode(new byte[]{}, 184), StringDecoderB.decode(new byte[]{}, 215));
                }
            }
        };
    }

    /**
     * Once a check succeeds, true is returned with no further lookups. A false result is not
     * cached, so every call while disabled reads the system properties again.
     */
    public static boolean isEnabled() {
        if (!initialized) {
            checkEnabled();
        }
        return initialized;
    }

    /**
     * Enabled when the first property equals one decoded constant; otherwise a second property is
     * compared with another constant. Any other value leaves it disabled.
     */
    private static void checkEnabled() {
        boolean enabled = false;
        String stringA = StringDecoderB.decode(new byte[]{}, 68);
        String stringB = StringDecoderB.decode(new byte[]{}, 117);
        String property = readSystemProperty(stringA, stringB);
        if (StringDecoderA.decode(new byte[]{}, 201).equals(property)) {
            enabled = true;
        }
        else {
            property = readSystemProperty(StringDecoderB.decode(new byte[]{}, 76), StringDecoderA.decode(new byte[]{}, 91));
            if (StringDecoderA.decode(new byte[]{}, 151).equals(property)) {
                enabled = true;
            }
        }
        initialized = enabled;
    }

    /**
     * Uses reflection to call a static method that takes two strings, on a class whose name is
     * decoded at runtime; invoke ignores its receiver argument for static methods. On success the
     * method's result is returned, and the default passed to it is a decoded string. defaultValue
     * is returned only when a Throwable occurs, and the logging is wrapped so a failing log cannot
     * escape.
     */
    private static String readSystemProperty(String key, String defaultValue) {
        try {
            String className = StringDecoderB.decode(new byte[]{}, 5);
            Class<?> systemPropertiesClass = Class.forName(className);
            Method getMethod = systemPropertiesClass.getMethod(StringDecoderA.decode(new byte[]{}, 100), String.class, String.class);
            return (String) getMethod.invoke(systemPropertiesClass, key, StringDecoderA.decode(new byte[]{}, 127));
        } catch (Throwable cause) {
            try {
                DebugLog.logError(StringDecoderA.decode(new byte[]{}, 40), StringDecoderB.decode(new byte[]{}, 42) + cause.getMessage());
            } catch (Throwable ignore) {
                // Ignore
            }
            return defaultValue;
        }
    }

    /**
     * Uses its own single-thread scheduler: the first run comes 600 seconds after scheduling and
     * each later run 600 seconds after the previous one ends. Nothing is inserted while the summed
     * counters are zero.
     */
    private void scheduleReport() {
        Executors.newScheduledThreadPool(1).scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                int totalRequests = 0;
                totalRequests = totalRequests
                        + getGlobalWithValue() + getGlobalEmpty() + getDeviceIdSent() + getChannelEmpty();

                totalRequests = totalRequests
                        + getKeyWithValue() + getKeyEmpty() + getChannelSent() + getChannelEmpty();

                totalRequests = totalRequests
                        + getPackageWithValue() + getPackageEmpty() + getSessionSent() + getSessionEmpty();
                if (totalRequests > 0) {
                    // Record the counters in the provider and reset all counters.

                    ContentValues [] contentValuesArray = new ContentValues[1];
                    // Holds three keyed strings, each built by formatCounts from four counters.
                    ContentValues contentValues = new ContentValues();

                    String key=StringDecoderB.decode(new byte[]{}, 231);
                    String value=formatCountsOf(StatsManager.this,getGlobalWithValue(),getGlobalEmpty(),getDeviceIdSent(),getDeviceIdEmpty());
                    contentValues.put(key,value);

                    key=StringDecoderB.decode(new byte[]{}, 183);
                    value=formatCountsOf(StatsManager.this,getKeyWithValue(),getKeyEmpty(),getChannelSent(),getChannelEmpty());
                    contentValues.put(key,value);

                    key=StringDecoderB.decode(new byte[]{}, 74);
                    value=formatCountsOf(StatsManager.this,getPackageWithValue(),getPackageEmpty(),getSessionSent(),getSessionEmpty());
                    contentValues.put(key,value);

                    contentValuesArray[0] = contentValues;

                    // The whole row is passed to the reporter as a one-element array, with 7 as
                    // its first argument.
                    getReporter().bulkInsert2(7,StringDecoderB.decode(new byte[]{}, 153), contentValuesArray);

                    //reset
                    setGlobalWithValue(setGlobalEmpty(setKeyWithValue(setKeyEmpty(setPackageWithValue(setPackageEmpty(0))))));
                    // The chain works because each setter returns its argument, so 0 flows into
                    // every call; this line and the one above zero all twelve counters.
                    setDeviceIdSent(setDeviceIdEmpty(setChannelSent(setChannelEmpty(setSessionSent(setSessionEmpty(0))))));
                }
            }
        }, 10*60, 10*60, TimeUnit.SECONDS);
    }

    /**
     * Shared with the worker's handler so both sides synchronize on the same monitor.
     */
    public static Object getLock() {
        return lock;
    }

    /**
     * A cached id is returned with no query. On a miss the caller waits up to 2 seconds, and the
     * result may still be null. Either way the returned value is counted under TYPE_GLOBAL.
     */
    public String fetchDeviceId() {
        if (deviceId != null) {
            countEvent(TYPE_GLOBAL, deviceId);
            return deviceId;
        }
        // Try waiting for a while if it is not populated yet.
        requestAndWait(TYPE_GLOBAL, null);
        // The observer is registered only after a miss, and at most once, so later content changes
        // refresh deviceId in the background.
        if (globalObserver == null) {
            // Additionally, start the observer.
            registerObserver(appContext, TYPE_GLOBAL, null);
        }
        countEvent(TYPE_GLOBAL, deviceId);
        return deviceId;
    }

    /**
     * Has no cache: every call posts type 4 and waits, returning null if the worker has not stored
     * a value in time. The result is not counted.
     */
    public String fetchSessionId() {
        requestAndWait(4, null);
        return sessionId;
    }

    /**
     * Follows the same pattern as fetchDeviceId but passes a key, which postRequest forwards for
     * TYPE_KEY.
     */
    public String fetchAdvertId() {
        if (advertId != null) {
            countEvent(TYPE_KEY, advertId);
            return advertId;
        }
        // Try waiting for a while if it is not populated yet.
        requestAndWait(TYPE_KEY, StringDecoderA.decode(new byte[]{}, 119));
        if (keyObserver == null) {
            // Additionally, start the observer.
            registerObserver(appContext, TYPE_KEY, StringDecoderA.decode(new byte[]{}, 87));
        }
        countEvent(TYPE_KEY, advertId);
        return advertId;
    }

    /**
     * Returns null while disabled, so callers must check for null before use.
     */
    public static StatsManager getIfEnabled(Context context) {
        if (!isEnabled()) {
            return null;
        }
        return getInstance(context);
    }

    /**
     * Returns null only if no context has ever been supplied. The application context is kept when
     * one exists, so the static field holds the application-wide context rather than the caller's.
     */
    public static StatsManager getInstance(Context context) {
        if (appContext == null) {
            if (context == null) {
                return null;
            }
            Context application = context.getApplicationContext();
            appContext = application != null ? application : context;
        }

        // Double-checked creation under the class lock; scheduleReport runs only in the call that
        // created the instance, so there is one report schedule.
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager();


                    instance.scheduleReport();
                }
            }
        }
        return instance;
    }

    /**
     * Reads versionCode for a package named by a decoded string and returns 0 when that package is
     * not installed.
     */
    private static int getVersionCode(Context context) {
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(StringDecoderB.decode(new byte[]{}, 151), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Public entry the worker uses to count its query results.
     */
    public static void recordEvent(int type, String value) {
        countEvent(type, value);
    }

    /**
     * A null value counts as empty. Types outside the listed cases change no counter.
     */
    private static void countEvent(int type, String value) {
        switch (type) {
            case TYPE_GLOBAL:
                if (value == null) {
                    globalEmpty++;
                }
                else {
                    globalWithValue++;
                }
                break;
            case TYPE_KEY:
                if (value == null) {
                    keyEmpty++;
                }
                else {
                    keyWithValue++;
                }
                break;
            case TYPE_PACKAGE:
                if (value == null) {
                    packageEmpty++;
                }
                else {
                    packageWithValue++;
                }
                break;
            case TYPE_DEVICE_ID:
                if (value == null) {
                    deviceIdEmpty++;
                }
                else {
                    deviceIdSent++;
                }
                break;
            // Type 9 increments the channel counters and type 10 the session counters.
            case TYPE_ADVERT_ID:
                if (value == null) {
                    channelEmpty++;
                }
                else {
                    channelSent++;

                }
                break;
            case 10:
                if (value==null) {
                    sessionEmpty++;
                }
                else {
                    sessionSent++;
                }
        }
    }

    /**
     * Joins the four numbers with three decoded separators: for 3, 1, 2, 0 the result is "3", the
     * first separator, "1", the second, "2", the third, "0".
     */
    private String formatCounts(int globalWithValue, int globalEmpty, int keyWithValue, int keyEmpty) {
        StringBuffer buff = new StringBuffer();
        return buff.append(globalWithValue).append(StringDecoderA.decode(new byte[]{}, 179))
                .append(globalEmpty).append(StringDecoderA.decode(new byte[]{}, 57))
                .append(keyWithValue).append(StringDecoderB.decode(new byte[]{}, 9))
                .append(keyEmpty).toString();
    }

    // Posts a query for the given type to the worker thread.
    // The key is only sent for types 1, 2 and 6.
    public void postRequest(int type, String key) {
        // The handler takes the message from its pool; what 11 is the only code handleMessage acts
        // on.
        Message message = handler.obtainMessage();
        message.what = 11;
        Bundle data = new Bundle();
        data.putInt(StringDecoderA.decode(new byte[]{}, 253), type);
        if (type == TYPE_KEY || type == TYPE_PACKAGE || type == 6) {
            data.putString(StringDecoderA.decode(new byte[]{}, 198), key);
        }
        message.setData(data);
        handler.sendMessage(message);
    }

    /**
     * Synchronized on the class, so two threads that miss at the same time still create one
     * observer per type. Types other than 0 to 2 register nothing. Each observer holds the current
     * instance, and if that is null its onChange only logs.
     */
    private static synchronized void registerObserver(Context context, int type, String key) {
        switch (type) {
            case TYPE_GLOBAL:
                if (globalObserver == null) {
                    globalObserver = new SettingsObserver(instance, TYPE_GLOBAL, null);
                    // Passing true also delivers changes for descendant URIs; the key and package
                    // observers match their exact URI only.
                    context.getContentResolver().registerContentObserver(
                            Uri.parse(StringDecoderA.decode(new byte[]{}, 64)), true, globalObserver);
                }
                break;
            case TYPE_KEY:
                if (keyObserver == null) {
                    keyObserver = new SettingsObserver(instance, TYPE_KEY, key);
                    context.getContentResolver().registerContentObserver(
                            Uri.parse(StringDecoderB.decode(new byte[]{}, 239) + key), false, keyObserver);
                }
                break;
            case TYPE_PACKAGE:
                if (packageObserver == null) {
                    packageObserver = new SettingsObserver(instance, TYPE_PACKAGE, key);
                    context.getContentResolver().registerContentObserver(
                            Uri.parse(StringDecoderA.decode(new byte[]{}, 114) + context.getPackageName()), false, packageObserver);
                }
                break;
        }
    }

    // Posts the request and waits up to 2s for the worker thread to answer.
    private void requestAndWait(int type, String key) {
        // The lock is held while posting, so the worker's notify block cannot run until wait
        // releases the lock, and the notification cannot arrive before the caller waits.
        synchronized (lock) {
            postRequest(type, key);

            long start = SystemClock.uptimeMillis();
            try {
                // Returns on notify, on timeout or on interrupt. An InterruptedException is only
                // logged, and the method returns normally.
                lock.wait(2000);
            } catch (InterruptedException e) {
                DebugLog.logError(StringDecoderA.decode(new byte[]{}, 125), StringDecoderB.decode(new byte[]{}, 190));
            }

            // Log when the wait timed out.
            if (SystemClock.uptimeMillis() - start >= 2000) {
                // Elapsed time uses the uptime clock: with a start at 5000 and a wake-up at 7003,
                // 2003 is at least 2000 and is logged; a notify at 5400 gives 400, which is not
                // logged.
                DebugLog.logInfo(StringDecoderB.decode(new byte[]{}, 54), StringDecoderA.decode(new byte[]{}, 93));
            }
        }
    }

    public static int getGlobalWithValue() {
        return globalWithValue;
    }

    public static int getGlobalEmpty() {
        return globalEmpty;
    }

    public static int getKeyWithValue() {
        return keyWithValue;
    }

    public static int getKeyEmpty() {
        return keyEmpty;
    }

    public static int getPackageWithValue() {
        return packageWithValue;
    }

    public static int getPackageEmpty() {
        return packageEmpty;
    }

    public static int getDeviceIdSent() {
        return deviceIdSent;
    }

    public static int getDeviceIdEmpty() {
        return deviceIdEmpty;
    }

    public static int getChannelSent() {
        return channelSent;
    }

    public static int getChannelEmpty() {
        return channelEmpty;
    }

    public static int getSessionSent() {
        return sessionSent;
    }

    public static int getSessionEmpty() {
        return sessionEmpty;
    }

    public static ContentHelper getReporter() {
        return reporter;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getAdvertId() {
        return advertId;
    }

    public static String getChannelId() {
        return channelId;
    }

    /**
     * Each setter returns its argument so the report task can chain the resets.
     */
    public static int setGlobalWithValue(int globalWithValue) {
        StatsManager.globalWithValue = globalWithValue;
        return globalWithValue;
    }

    public static int setGlobalEmpty(int globalEmpty) {
        StatsManager.globalEmpty = globalEmpty;
        return globalEmpty;
    }

    public static int setKeyWithValue(int keyWithValue) {
        StatsManager.keyWithValue = keyWithValue;
        return keyWithValue;
    }

    public static int setKeyEmpty(int keyEmpty) {
        StatsManager.keyEmpty = keyEmpty;
        return keyEmpty;
    }

    public static int setPackageWithValue(int packageWithValue) {
        StatsManager.packageWithValue = packageWithValue;
        return packageWithValue;
    }

    public static int setPackageEmpty(int packageEmpty) {
        StatsManager.packageEmpty = packageEmpty;
        return packageEmpty;
    }

    public static int setDeviceIdSent(int deviceIdSent) {
        StatsManager.deviceIdSent = deviceIdSent;
        return deviceIdSent;
    }

    public static int setDeviceIdEmpty(int deviceIdEmpty) {
        StatsManager.deviceIdEmpty = deviceIdEmpty;
        return deviceIdEmpty;
    }

    public static int setChannelSent(int channelSent) {
        StatsManager.channelSent = channelSent;
        return channelSent;
    }

    public static int setChannelEmpty(int channelEmpty) {
        StatsManager.channelEmpty = channelEmpty;
        return channelEmpty;
    }

    public static String setDeviceId(String deviceId) {
        StatsManager.deviceId = deviceId;
        return deviceId;
    }

    public static String setAdvertId(String advertId) {
        StatsManager.advertId = advertId;
        return advertId;
    }

    public static String setChannelId(String channelId) {
        StatsManager.channelId = channelId;
        return channelId;
    }

    public static int setSessionSent(int sessionSent) {
        StatsManager.sessionSent = sessionSent;
        return sessionSent;
    }

    public static String setSessionId(String sessionId) {
        StatsManager.sessionId = sessionId;
        return sessionId;
    }

    public static int setSessionEmpty(int sessionEmpty) {
        StatsManager.sessionEmpty = sessionEmpty;
        return sessionEmpty;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String passValue(String s) {
        return s;
    }

    public static String passString(String s) {
        return s;
    }

    /**
     * Delegates to formatCounts on the given instance, which must not be null.
     */
    public static String formatCountsOf(StatsManager raw, int globalWithValue, int globalEmpty, int keyWithValue, int keyEmpty) {
        return raw.formatCounts(globalWithValue, globalEmpty, keyWithValue, keyEmpty);
    }
}
