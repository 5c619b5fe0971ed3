/*
 * Process-wide singleton that keeps server-supplied string values in a PreferenceStore and
 * refetches them from REFRESH_URL at most once per configured interval. init must run before any
 * other call, because it creates the cache, the callback list and the main-thread handler.
 * requestRefresh queues the caller's callback and decides whether a fetch is needed, from a cached
 * package list and the time since the last refresh. It then either releases the queued callbacks
 * or calls fetchConfig. fetchConfig stores the response map and records the refresh time on
 * success. Callbacks always run on the main thread and the queue is emptied after each dispatch.
 */
package com.vivo.unionsdk.refresh;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.LoginStateStore;
import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.account.AccountCookieManager;
import com.vivo.unionsdk.network.DataLoadError;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataLoader;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import strings.StringDecoderA;
import strings.StringDecoderB;

/**
 * 刷新管理类
 */
public class RefreshManager {
    private Context context;
    private PreferenceStore cache;
    private List<RefreshCallback> callbacks;
    private boolean refreshing;
    private Handler handler;
    //配置值时间精度
    private static long intervalUnitMillis = 60 * 1000;//ms
    //默认的时间间隔
    private static long defaultInterval = 60;//min

    /**
     * Class initialization creates the single instance on first access, without explicit locking.
     */
    public static class InstanceHolder {
        private static final RefreshManager INSTANCE = new RefreshManager();

        public static RefreshManager instance() {
            return INSTANCE;
        }
    }

    private RefreshManager() {
    }

    public static RefreshManager getInstance() {
        return InstanceHolder.instance();
    }

    public interface RefreshCallback {
        void onRefreshed();
    }

    public void init(Context context) {
        // The application context is kept so the singleton does not hold an Activity for its whole
        // lifetime.
        this.context = context.getApplicationContext();
        cache = new PreferenceStore(this.context);
        // Vector's methods are synchronized, since callbacks are added on the caller's thread and
        // drained on the main thread.
        callbacks = new Vector<>();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取缓存值
     */
    public String getCachedValue(String key, String defVal) {
        // Returns defVal until a successful fetch has stored the key.
        return cache.getString(key, defVal);
    }

    /**
     * 在间隔已过时请求刷新，否则直接回调
     */
    public void requestRefresh(String pkgName, RefreshCallback callback) {
        String logInfo = StringDecoderA.decode(new byte[]{}, 208) + pkgName;
        LOG.i(StringDecoderB.decode(new byte[]{}, 192), logInfo);
        // A null callback still runs the refresh decision but queues nothing.
        if (callback != null) {
            callbacks.add(callback);
        }

        boolean refreshed = false;
        // This is a substring test on a cached string. A package found there skips the network
        // fetch.
        String tocPkg = cache.getString(StringDecoderB.decode(new byte[]{}, 14), "");
        if (!TextUtils.isEmpty(pkgName) && tocPkg.contains(pkgName)) {
            LOG.i(StringDecoderB.decode(new byte[]{}, 190), StringDecoderA.decode(new byte[]{}, 253));
            refreshed = true;
        }

        boolean autoLogin = false;
        long lastRefreshTime = LoginStateStore.getInstance(context).getLastRefreshTime();
        try {
            // The stored interval is in minutes. For example, "30" gives 30 × 60000 = 1,800,000
            // ms, and a missing value gives 60 minutes, or 3,600,000 ms. A non-numeric value
            // throws NumberFormatException, leaving autoLogin false so a fetch happens.
            long timeInterval = Integer.parseInt(cache.getString(StringDecoderA.decode(new byte[]{}, 175), String.valueOf(defaultInterval))) * intervalUnitMillis;
            LOG.i(StringDecoderA.decode(new byte[]{}, 203), StringDecoderA.decode(new byte[]{}, 145) + timeInterval);
            LOG.i(StringDecoderA.decode(new byte[]{}, 194), StringDecoderB.decode(new byte[]{}, 18) + lastRefreshTime);
            LOG.i(StringDecoderB.decode(new byte[]{}, 237), StringDecoderA.decode(new byte[]{}, 32) + System.currentTimeMillis());
            // Never refreshed means lastRefreshTime is 0, so the sum is below the current time and
            // a fetch is made.
            autoLogin = lastRefreshTime + timeInterval > System.currentTimeMillis();
        } catch (Exception e) {
            String errMsg = StringDecoderA.decode(new byte[]{}, 228) + e;
            LOG.e(StringDecoderB.decode(new byte[]{}, 153), errMsg);
        }
        // 仍在刷新间隔内时不发起请求
        if (autoLogin) {
            refreshed = true;
        }

        if (refreshed) {
            dispatchCallbacks();
        } else {
            // After an earlier refresh, waiters are released at once on the existing cached values
            // while the new fetch runs. On the very first refresh they wait for the fetch to
            // finish.
            if (lastRefreshTime != 0) {
                dispatchCallbacks();
            }
            fetchConfig(pkgName);
        }
    }

    /**
     * Callbacks queued after the post but before it runs are included in the same dispatch.
     */
    private void dispatchCallbacks() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (RefreshCallback callback : callbacks) {
                    callback.onRefreshed();
                }
                callbacks.clear();
            }
        });
    }

    private void fetchConfig(final String pkg) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoderA.decode(new byte[]{}, 198), StringDecoderA.decode(new byte[]{}, 55));
        params.put(StringDecoderA.decode(new byte[]{}, 203), pkg);
        params.put(StringDecoderA.decode(new byte[]{}, 66), StringDecoderA.decode(new byte[]{}, 14));
        // From API level 29, an extra parameter is read from preferences and sent as well.
        if (Build.VERSION.SDK_INT >= 29) {
            String afi = new PreferenceStore(context).getString(StringDecoderB.decode(new byte[]{}, 174), "");
            params.put(StringDecoderB.decode(new byte[]{}, 143), afi);
        }
        String token = AccountCookieManager.getInstance(context).getLastAccount();
        params.put(StringDecoderB.decode(new byte[]{}, 192), token);

        DataLoader.load(RequestUrls.REFRESH_URL, params, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(DataLoadError error) {
                // A failed fetch does not update the last refresh time, so the next request tries
                // again.
                String errMsg = StringDecoderA.decode(new byte[]{}, 133) + error.toString();
                LOG.i(StringDecoderB.decode(new byte[]{}, 201), errMsg);
                RefreshManager.this.dispatchCallbacks();
                RefreshManager.this.refreshing = false;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onDataLoadSucceeded(DataResult dataResult) {
                // The data is the string map built by ResponseParser.
                Map<String, String> map = (Map<String, String>) dataResult.getData();
                if (map != null) {
                    cache.setAll(map);
                }

                dispatchCallbacks();
                // The time is recorded only on success, so the interval restarts from this moment.
                LoginStateStore.getInstance(context).setLastRefreshTime(System.currentTimeMillis());
                refreshing = false;
            }
        }, new ResponseParser(context));
    }

}
