/*
 * Buffers reflective calls aimed at an ISdkClient and replays them in arrival order on the UI
 * thread once start has supplied the client. start stores the client, posts the client's initSdk
 * call to the UI thread and then starts the dispatcher. enqueue adds a MethodInvoker to a queue
 * capped at 100 entries and also starts the dispatcher. Each dispatch step polls one call, runs it
 * against the stored client and posts itself again until the queue is empty, so calls enqueued
 * before start wait instead of running against a null client.
 */
package com.vivo.unionsdk.invoke;

import android.content.Context;

import com.vivo.unionsdk.client2.SdkClientManager;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class InvokeQueue {
    /**
     * Holds at most 100 pending calls; offer returns false instead of blocking when the queue is
     * full, so a call beyond the cap is not queued.
     */
    private ArrayBlockingQueue<MethodInvoker> queue = new ArrayBlockingQueue<>(100);
    private ISdkClient sdkClient;

    public void start(ISdkClient client, Context context, String param, Map<String, String> params, SdkInitCallback sdkInitCallback, InitCallback initCallback) {
        this.sdkClient = client;
        // Posted before dispatchNext, so the init task is handed to the UI thread ahead of the
        // first buffered call.
        runInitOnUiThread(context, param, params, sdkInitCallback, initCallback);
        dispatchNext();
    }

    private void runInitOnUiThread(final Context context, final String param, final Map<String, String> params, final SdkInitCallback sdkInitCallback, final InitCallback initCallback) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override // com.vivo.unionsdk.utils.SafetyTask
            public void doTask() {
                try {
                    LOG.d(StringDecoderA.decode(new byte[]{}, 54), StringDecoderA.decode(new byte[]{}, 17));
                    InvokeQueue.this.sdkClient.initSdk(context, param, params, sdkInitCallback, initCallback);
                } catch (Throwable t) {
                    LOG.e(StringDecoderB.decode(new byte[]{}, 107), StringDecoderB.decode(new byte[]{}, 252));
                    // A failure in initSdk goes to the proxy client's crash handler instead of
                    // propagating out of the UI task.
                    SdkClientManager.getInstance().getProxyClient().onCrash(t);
                }
            }
        });
    }

    public void enqueue(MethodInvoker methodInvoker) {
        this.queue.offer(methodInvoker);
        dispatchNext();
    }

    // Runs queued calls one at a time on the UI thread once a client is set
    private void dispatchNext() {
        LOG.d(StringDecoderB.decode(new byte[]{}, 141), StringDecoderA.decode(new byte[]{}, 160));
        if (this.queue.isEmpty() || this.sdkClient == null) {
            return;
        }
        LOG.d(StringDecoderA.decode(new byte[]{}, 236), StringDecoderA.decode(new byte[]{}, 77));
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override // com.vivo.unionsdk.utils.SafetyTask
            public void doTask() {
                // Rechecked because another posted dispatch may have drained the queue between
                // posting and running.
                if (!InvokeQueue.this.queue.isEmpty()) {
                    InvokeQueue.this.queue.poll().invoke(InvokeQueue.this.sdkClient);
                }
                // Reposting instead of looping lets each call run as its own UI task; the chain
                // ends when dispatchNext finds the queue empty.
                InvokeQueue.this.dispatchNext();
            }
        });
    }
}
