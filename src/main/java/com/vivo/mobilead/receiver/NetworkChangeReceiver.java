/*
 * On the first broadcast received while CacheUtil reports a non-zero network type, this receiver
 * tells AdController the network is available and retries pending work, then ignores all later
 * broadcasts to the same receiver object.
 */
package com.vivo.mobilead.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.mobilead.manager.AdContextHolder;
import com.vivo.mobilead.manager.AdController;
import com.vivo.mobilead.util.CacheUtil;
import com.vivo.mobilead.util.LogUtil;

import decoder.StringDecoderB;

/**
 * 网络监听：首次检测到可用网络时处理一次
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Per receiver object, not static, so a newly created receiver reacts once more.
     */
    private boolean registered = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug(StringDecoderB.decode(new byte[]{}, 216), StringDecoderB.decode(new byte[]{}, 233));
        if (registered) {
            LogUtil.error(StringDecoderB.decode(new byte[]{}, 18), StringDecoderB.decode(new byte[]{}, 208));
            return;
        }
        // While the type is 0, the flag stays false and the next broadcast checks again.
        if (CacheUtil.getNetworkType(AdContextHolder.getInstance().getContext()) != 0) {
            LogUtil.debug(StringDecoderB.decode(new byte[]{}, 193), StringDecoderB.decode(new byte[]{}, 7));
            registered = true;
            AdController.getInstance().onNetworkAvailable();
            AdController.getInstance().retryPending();
        }
    }

}
