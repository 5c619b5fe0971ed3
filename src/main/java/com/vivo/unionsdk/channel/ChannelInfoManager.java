/*
 * Holds one process-wide copy of the app's channel parameters and delivers channel data to
 * registered callbacks. init loads stored parameters or starts a read that answers through
 * onReadResult. onReadResult stores the result, sends it on through CommandClient and requests
 * data for any waiting callbacks. Most calls use the context that init sets.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.LoginStateStore;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.SendChannelInfoCommand;
import com.vivo.unionsdk.dynamic.client.internal.DynamicClient;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.LOG;
import com.vivounion.ic.channelreader.NetChannelReader;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ChannelInfoManager implements ChannelInfoCallback {
    private Context context;
    private String channelParams;

    /**
     * resultReceived makes onReadResult act once per request, and fetchChannelInfo clears it
     * before a new network read. requesting stops a second read from starting while one is
     * running.
     */
    private AtomicBoolean resultReceived = new AtomicBoolean(false);
    private AtomicBoolean requesting = new AtomicBoolean(false);
    // Status of the last channel request; with 1 callbacks receive the channel info itself.
    private int fetchStatus = 0;
    private String cachedResult = null;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Vector gives synchronized add and get. addCallback fills the list, and each delivery empties
     * it.
     */
    private List<ChannelInfoCallback> callbacks = new Vector<>();

    public static class InstanceHolder {
        private static final ChannelInfoManager INSTANCE = new ChannelInfoManager();

        public static ChannelInfoManager getInstance() {
            return INSTANCE;
        }
    }

    private ChannelInfoManager() {
    }

    public static ChannelInfoManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public String getChannelParams() {
        return channelParams;
    }

    /**
     * Does nothing when parameters are known or init has not set a context. Otherwise it starts a
     * network read with this object as the callback, unless one is already in progress.
     */
    public void fetchChannelInfo() {
        if (!TextUtils.isEmpty(this.channelParams)) {
            return;
        }
        if (context == null) {
            return;
        }
        if (!requesting.get()) {
            resultReceived.set(false);
            requesting.set(true);
            NetChannelReader.getChannelInfo(this.context, this.context.getPackageName(), this);
        }
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        // Stored parameters count as a received result and restore the saved status, so later
        // addCallback calls are answered without a read.
        this.channelParams = LoginStateStore.getInstance(this.context).getChannelInfo();
        if (TextUtils.isEmpty(this.channelParams)) {
            ChannelHelper.startReadingChannel(this.context, this);
        } else {
            LOG.d(StringDecoderA.decode(new byte[]{}, 115), StringDecoderA.decode(new byte[]{}, 68));
            resultReceived.set(true);
            fetchStatus = LoginStateStore.getInstance(this.context).getChannelStatus();
        }
    }

    @Override
    public void onReadResult(String result) {
        LOG.d(StringDecoderA.decode(new byte[]{}, 235), StringDecoderA.decode(new byte[]{}, 98) + callbacks.size());
        // After the first result, later ones are ignored until fetchChannelInfo clears the flag.
        if (resultReceived.get()) {
            LOG.d(StringDecoderB.decode(new byte[]{}, 146), StringDecoderA.decode(new byte[]{}, 133));
            return;
        }
        resultReceived.set(true);
        this.channelParams = result;
        LoginStateStore.getInstance(this.context).saveChannelInfo(result);
        sendChannelInfo();

        // Callbacks added before the result arrived were only queued, so they are served now.
        if (callbacks.size() > 0) {
            requestChannelInfo();
        }
    }

    public void addCallback(ChannelInfoCallback callback) {
        callbacks.add(callback);
        // With status 1 the stored parameters are delivered without a request, because
        // notifyCallbacks swaps in channelParams in that case. Otherwise a fresh request is made.
        // Before any result, the callback just waits for onReadResult.
        if (resultReceived.get()) {
            if (fetchStatus == 1) {
                notifyCallbacks(cachedResult);
            } else {
                requestChannelInfo();
            }
        } else {
            LOG.d(StringDecoderB.decode(new byte[]{}, 134), StringDecoderA.decode(new byte[]{}, 80));
        }
    }

    private void requestChannelInfo() {
        if (TextUtils.isEmpty(this.channelParams)) {
            notifyCallbacks(null);
        } else {
            DataRequest.requestData(context.getPackageName(), this.channelParams, new ResultCallback() {
                @Override
                public void onResult(int status, String result) {
                    // Status 1 is saved, so init restores it on the next start. 0 maps to internal
                    // status 2. Any other status resets it to 0 and is reported as an event with
                    // the status as text.
                    switch (status) {
                        default :
                            fetchStatus = 0;
                            StatReporter.reportEvent(context, StringDecoderB.decode(new byte[]{}, 201)
                                    , new String[]{String.valueOf(status)});
                            break;

                        case 0 :
                            fetchStatus = 2;
                            break;

                        case 1 :
                            fetchStatus = 1;
                            LoginStateStore.getInstance(context).saveChannelStatus(1);
                            break;
                    }
                    notifyCallbacks(result);
                }
            });
        }
    }

    private void sendChannelInfo() {
        // Skipped while DynamicClient is active. Otherwise the command carries the raw parameters
        // to the server for this package.
        if (!TextUtils.isEmpty(this.channelParams) && !DynamicClient.getInstance().isActive()) {
            SendChannelInfoCommand cmd = new SendChannelInfoCommand();
            cmd.setParams(this.channelParams);
            CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
            LOG.d(StringDecoderA.decode(new byte[]{}, 214), StringDecoderA.decode(new byte[]{}, 48) + this.channelParams);
        }
    }

    private void notifyCallbacks(final String result) {
        if (callbacks.size() == 0) return;
        // Delivery is posted to the main looper. fetchStatus is read when the runnable runs, not
        // when it was posted, and the list is cleared afterwards so each callback is called once.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String data = result;
                if (data == null) {
                    data = "";
                }
                if (fetchStatus == 1) {
                    data = channelParams;
                }
                for (int i = 0; i < callbacks.size(); i++) {
                    callbacks.get(i).onReadResult(data);
                }
                callbacks.clear();
                LOG.d(StringDecoderB.decode(new byte[]{}, 146), StringDecoderB.decode(new byte[]{}, 205) + data);
            }
        });
    }

    public interface ResultCallback {
        void onResult(int status, String result);
    }
}
