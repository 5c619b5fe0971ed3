/*
 * Receives the ready SDK client from ClientLoader, stores it on SdkClientManager, records and
 * reports how long loading took, then moves initialization onto the UI thread. The constructor
 * captures the values that init had when loading began. The later InitDispatchTask and
 * InitFinishCallback reach them through this object's fields.
 */
package com.vivo.unionsdk.client2;

import android.content.Context;

import com.vivo.unionsdk.dynamic.stability.StabilityReporter2;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

class ClientLoadCallback implements ClientLoader.Callback2 {
    final SdkClientManager sdkClientManager;
    final ClientLoader clientLoader;
    final StabilityReporter2.StabilityRecord stabilityRecord;
    final long startTime;
    final Context context;
    final String appId;
    final VivoConfigInfo configInfo;

    ClientLoadCallback(SdkClientManager sdkClientManager, ClientLoader clientLoader, StabilityReporter2.StabilityRecord stabilityRecord,
                       long startTime, Context context, String appId, VivoConfigInfo configInfo) {
        this.sdkClientManager = sdkClientManager;
        this.clientLoader = clientLoader;
        this.stabilityRecord = stabilityRecord;
        this.startTime = startTime;
        this.context = context;
        this.appId = appId;
        this.configInfo = configInfo;
    }

    @Override
    public void onClientReady(ISdkClient client, int loadType) {
        LOG.d(StringDecoderA.decode(new byte[]{}, 84),StringDecoderB.decode(new byte[]{}, 137) + client.getClass().getClassLoader());
        // Two fields are set: client gets the client passed in here, loadedClient gets what the
        // loader itself returns. startClient starts the invoke queue on the first and initClient
        // on the second.
        SdkClientManager.setClient(sdkClientManager,client);
        SdkClientManager.setLoadedClient(sdkClientManager,clientLoader.getClient());
        // Measured from the startTime taken in SdkClientManager.init; for example, a start at 1000
        // ms and ready at 1350 ms records 350.
        stabilityRecord.clientLoadTime = (System.currentTimeMillis() - startTime);

        // Taken before the report call and the UI-thread dispatch, so the init time later stored
        // by InitFinishCallback includes both.
        final long initStartTime = System.currentTimeMillis();
        StabilityReporter2.reportClientLoad(context, loadType, stabilityRecord);
        InitFinishCallback sdkInitCallback = new InitFinishCallback(this,initStartTime);

        // 放在UI线程初始化
        ThreadUtils.runOnUiThread(new InitDispatchTask(this,sdkInitCallback));
    }
}
