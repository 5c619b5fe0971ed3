/*
 * Runs when the loaded client reports that initialization has finished. It forwards the event to
 * the callback registered through setInitCallback, if one exists, then stores the elapsed init
 * time on the shared stability record and logs it.
 */
package com.vivo.unionsdk.client2;

import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.utils.LOG;

import decoder.StringDecoderB;

class InitFinishCallback implements SdkInitCallback {
    final ClientLoadCallback clientLoadCallback;
    final long startTime;
    InitFinishCallback(ClientLoadCallback clientLoadCallback,long startTime){
        this.clientLoadCallback = clientLoadCallback;
        this.startTime = startTime;

    }
    @Override
    public void onInitFinished() {
        // Looked up at finish time, not at construction, so a callback registered after loading
        // began is still notified.
        if (SdkClientManager.getInitCallback(clientLoadCallback.sdkClientManager) != null) {
            SdkClientManager.getInitCallback(clientLoadCallback.sdkClientManager).onInitFinished();
        }
        // Measured after the registered callback returns, so that callback's run time is counted.
        clientLoadCallback.stabilityRecord.initFinishTime = (System.currentTimeMillis() - startTime);
        LOG.d(StringDecoderB.decode(new byte[]{}, 133),StringDecoderB.decode(new byte[]{}, 14) + clientLoadCallback.stabilityRecord);
    }
}
