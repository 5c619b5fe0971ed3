/*
 * Runs a timed plugin update flow for the host app. init stores the context and key and requests
 * plugin data. Each successful response is handled on the main thread: a status of 1 either
 * launches the update activity at once or starts a countdown over the valid period plus a
 * repeating status poll. Failed requests only reschedule the poll. When the countdown ends,
 * launchPluginActivity reports a stat and then either opens an activity in the host package
 * through a URL-built intent or, with no resumed activity, kills the process.
 */
package com.vivo.sdkplugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.sdkplugin.model.PluginInfo;
import com.vivo.sdkplugin.parser.OrderInfoParser;
import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.account.AccountManager;
import com.vivo.unionsdk.network.DataLoadError;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataLoader;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.refresh.PreferenceStore;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class PluginUpdateManager {
    private Context context;
    private PluginInfo pluginInfo;
    private String appKey;
    /**
     * Poll interval in minutes, 10 by default and replaced by any positive check period;
     * rescheduleTimer multiplies it by 60000, so 10 gives a delay of 600000 ms.
     */
    private long minitues;
    private Handler mainHandler;
    private Runnable callReport;
    private UpdateCountdown countDown;
    /**
     * Set on the first launchPluginActivity call and never cleared, so the launch logic runs at
     * most once for the singleton.
     */
    private boolean hasReported;
    /**
     * Copied from init's isRequest flag; while true, launchPluginActivity always takes the branch
     * that sends code 1004.
     */
    private boolean mustNetworkConnected;

    @SuppressLint("LongLOGTag")
    public void launchPluginActivity() {
        LOG.i(StringDecoderA.decode(new byte[]{}, 116), StringDecoderA.decode(new byte[]{}, 123) + AccountManager.getInstance().hasResumedActivity());
        // Guards against a second launch, for example from a finished countdown after a zero valid
        // period already launched.
        if (this.hasReported) {
            return;
        }
        this.hasReported = true;

        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoderA.decode(new byte[]{}, 114), StringDecoderA.decode(new byte[]{}, 46));

        // With no resumed activity, the stat is reported and the process kill is posted 2000 ms
        // later instead of running at once.
        if (!AccountManager.getInstance().hasResumedActivity()) {
            params.put(StringDecoderB.decode(new byte[]{}, 86), StringDecoderA.decode(new byte[]{}, 248));
            StatReporter.reportWithPackage(params, this.context);

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Helpers.killCurrentProcess();
                }
            }, 2000L);

        } else {
            try {
                Intent intent = new Intent(StringDecoderB.decode(new byte[]{}, 81));
                HashMap<String, String> urlParams = new HashMap<>();

                // The branch sending code 1001 is taken only when the flag from init is false and
                // the network is connected; otherwise code 1004 is sent, with the plugin message
                // when present and the package name.
                if (!this.mustNetworkConnected && NetworkUnit.isNetConnected(this.context)) {
                    params.put(StringDecoderB.decode(new byte[]{}, 245), StringDecoderB.decode(new byte[]{}, 116));
                    urlParams.put(StringDecoderB.decode(new byte[]{}, 153), StringDecoderA.decode(new byte[]{}, 124));
                    urlParams.put(StringDecoderA.decode(new byte[]{}, 165), StringDecoderB.decode(new byte[]{}, 45));
                    urlParams.put(StringDecoderA.decode(new byte[]{}, 208), String.valueOf(1001));
                } else {
                    params.put(StringDecoderB.decode(new byte[]{}, 133), StringDecoderA.decode(new byte[]{}, 204));
                    urlParams.put(StringDecoderA.decode(new byte[]{}, 31), String.valueOf(1004));
                    if (this.pluginInfo != null) {
                        urlParams.put(StringDecoderA.decode(new byte[]{}, 170), this.pluginInfo.getMessage());
                    }
                    urlParams.put(StringDecoderA.decode(new byte[]{}, 155), this.context.getPackageName());
                }
                StatReporter.reportWithPackage(params, this.context);
                urlParams.put(StringDecoderB.decode(new byte[]{}, 24), this.context.getPackageName());

                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                // stored context is not an Activity.
                intent.setFlags(268435456);
                String url1 = UrlHelpers.appendParams(StringDecoderA.decode(new byte[]{}, 56), urlParams);
                intent.setData(Uri.parse(url1));
                // Restricting the intent to the host package keeps the URL from resolving to
                // another app's activity.
                intent.setPackage(this.context.getPackageName());
                this.context.startActivity(intent);
            } catch (Exception e) {
                String errorMessage = StringDecoderB.decode(new byte[]{}, 82) + e;
                LOG.e(StringDecoderA.decode(new byte[]{}, 22), errorMessage);
            }

        }
    }

    /**
     * Countdown over the plugin's valid period; it shows one toast near ten minutes left and
     * launches the plugin activity when it finishes.
     */
    public class UpdateCountdown extends TickTimer {
        private boolean tipShown;// 倒数10分钟提示一次

        public UpdateCountdown(long startTime, long endTime) {
            super(startTime, endTime);
            this.tipShown = false;
        }

        @Override
        @SuppressLint("LongLOGTag")
        public void onTick(long millisUntilFinished) {
            String message = StringDecoderA.decode(new byte[]{}, 115) + millisUntilFinished;
            LOG.i(StringDecoderB.decode(new byte[]{}, 209), message);
            // remaining time rounded up to whole minutes
            int minutes = (int) ((millisUntilFinished + 59999L) / 60000);
            // Rounding up means every remaining time from 540001 to 600000 ms counts as 10, e.g.
            // (540001 + 59999) / 60000 = 10, so several ticks can land on 10 and tipShown limits
            // the toast to the first one.
            if (minutes == 10 && !this.tipShown) {
                this.tipShown = true;
                // The text comes from the preference store, with a fixed fallback when no value is
                // stored.
                String toastMessage = new PreferenceStore(PluginUpdateManager.this.context).getString(StringDecoderB.decode(new byte[]{}, 104), StringDecoderA.decode(new byte[]{}, 226));
                PluginUpdateManager.this.showToast(toastMessage);
            }
        }

        @Override
        @SuppressLint("LongLOGTag")
        public void onFinish() {
            LOG.i(StringDecoderB.decode(new byte[]{}, 82), StringDecoderA.decode(new byte[]{}, 211));
            PluginUpdateManager.this.launchPluginActivity();
        }
    }

    /**
     * Removing the pending callback first keeps at most one status poll queued; the try only logs
     * a failure so the new poll is still posted.
     */
    private void rescheduleTimer() {
        try {
            this.mainHandler.removeCallbacks(this.callReport);
        } catch (Exception e) {
            String m = StringDecoderB.decode(new byte[]{}, 54) + e;
            LOG.i(StringDecoderB.decode(new byte[]{}, 184), m);
        }
        this.callReport = new Runnable() {
            @Override
            public void run() {
                PluginUpdateManager.this.requestPluginStatus();
            }
        };
        this.mainHandler.postDelayed(this.callReport, this.minitues * 60000L);

    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily and thread-safely through class initialisation.
     */
    public static class InstanceHolder {
        public static final PluginUpdateManager INSTANCE = new PluginUpdateManager();
    }

    public static PluginUpdateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Defaults hold until init and the first response arrive; mustNetworkConnected starts true.
     */
    public PluginUpdateManager() {
        this.pluginInfo = new PluginInfo();
        this.minitues = 10;
        this.hasReported = false;
        this.mustNetworkConnected = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * A failed load reschedules the status poll, so polling continues even when this first request
     * fails; success goes to handleLoadedData.
     */
    public void requestPluginData() {
        LOG.i(StringDecoderB.decode(new byte[]{}, 176), StringDecoderA.decode(new byte[]{}, 85));
        final HashMap<String, String> map = new HashMap<>();
        putCommonParams(map);

        DataLoader.loadData(RequestUrls.PLUGIN_DATA_URL, map, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(DataLoadError error) {
                String message = StringDecoderB.decode(new byte[]{}, 252) + error.toString();
                LOG.i(StringDecoderB.decode(new byte[]{}, 12), message);
                PluginUpdateManager.this.rescheduleTimer();
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                LOG.i(StringDecoderB.decode(new byte[]{}, 202), StringDecoderB.decode(new byte[]{}, 138));
                PluginUpdateManager.this.handleLoadedData(result);
            }
        }, new OrderInfoParser());
    }

    /**
     * Must run before any request, because putCommonParams reads the context and app key stored
     * here.
     */
    @SuppressLint("LongLOGTag")
    public void init(Context context, String appKey, boolean isRequest) {
        String message = StringDecoderB.decode(new byte[]{}, 227);
        LOG.i(StringDecoderB.decode(new byte[]{}, 206), message);
        this.context = context;
        this.appKey = appKey;
        this.mustNetworkConnected = isRequest;
        requestPluginData();
    }

    /**
     * Every request shares these parameters: app key, an extra flag sent only when the device
     * check fails, package name, a fixed entry and the device parameters from UrlHelpers.
     */
    private void putCommonParams(HashMap<String, String> map) {
        map.put(StringDecoderA.decode(new byte[]{}, 182), this.appKey);
        if (!Helpers.isVivoMobile()) {
            map.put(StringDecoderA.decode(new byte[]{}, 120), StringDecoderA.decode(new byte[]{}, 88));
        }
        String packageName = this.context.getPackageName();
        map.put(StringDecoderB.decode(new byte[]{}, 214), packageName);
        map.put(StringDecoderA.decode(new byte[]{}, 98), StringDecoderB.decode(new byte[]{}, 152));
        UrlHelpers.appendDeviceParams(this.context, map);
    }

    private void requestPluginStatus() {
        HashMap<String, String> map = new HashMap<>();
        putCommonParams(map);

        // Channel and status are sent only once a response with a non-empty channel has been
        // stored; before that, only the common parameters go out.
        if (null != this.pluginInfo && !TextUtils.isEmpty(this.pluginInfo.getChannel())) {
            String channel = this.pluginInfo.getChannel();
            map.put(StringDecoderB.decode(new byte[]{}, 28), channel);
            String status = String.valueOf(this.pluginInfo.getStatus());
            map.put(StringDecoderA.decode(new byte[]{}, 53), status);
        }

        DataLoader.loadData(RequestUrls.PLUGIN_STATUS_URL, map, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(DataLoadError error) {
                PluginUpdateManager.this.rescheduleTimer();
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                PluginUpdateManager.this.handleLoadedData(result);
            }
        }, new OrderInfoParser());
    }

    /**
     * Work is posted to the main handler, so field changes, the countdown and the poll all start
     * on the main thread. A result that is not a PluginInfo, or that has a status other than 1,
     * returns without rescheduling, which ends polling from this path.
     */
    private void handleLoadedData(final DataResult result) {
        LOG.i(StringDecoderA.decode(new byte[]{}, 24), StringDecoderB.decode(new byte[]{}, 230));
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result instanceof PluginInfo) {
                    PluginInfo pluginInfo = (PluginInfo) result;
                    if (pluginInfo.getStatus() != 1) {
                        return;
                    }
                    PluginUpdateManager.this.pluginInfo = pluginInfo;

                    // A valid period of zero or less means no countdown: the activity is launched
                    // at once and no further poll is scheduled.
                    int validPeriod = pluginInfo.getValidPeriod();
                    if (validPeriod <= 0) {
                        PluginUpdateManager.this.launchPluginActivity();
                        return;
                    }

                    int checkPeriod = pluginInfo.getCheckPeriod();
                    if (checkPeriod > 0) {
                        PluginUpdateManager.this.minitues = checkPeriod;
                    }
                    // The old countdown is cancelled before it is replaced, so each poll response
                    // restarts the countdown instead of running two at once.
                    if (PluginUpdateManager.this.countDown != null) {
                        PluginUpdateManager.this.countDown.cancel();
                    }
                    // The period is in minutes, e.g. 15 becomes 15 * 60000 = 900000 ms; the long
                    // cast keeps large values from overflowing int.
                    PluginUpdateManager.this.countDown = PluginUpdateManager.this.new UpdateCountdown((long) validPeriod * 60000, 30000);
                    PluginUpdateManager.this.countDown.start();

                    PluginUpdateManager.this.rescheduleTimer();
                }
            }
        });

    }

    /**
     * Toasts are skipped while no activity is resumed, so the ten-minute tip is lost if the app is
     * in the background then.
     */
    private void showToast(String message) {
        if (!AccountManager.getInstance().hasResumedActivity()) {
            return;
        }
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

}
