/*
 * Static entry points that copy the caller's parameters and hand each request to a worker thread
 * as an HttpDataTask. The task later reports back through the listener. No instance can be made.
 */
package com.vivo.unionsdk.network;

import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 在工作线程上发起网络请求（HttpDataTask）
 */
public final class DataLoader {

    /** 请求类型：0 表单提交，1 取数据 */
    public static final int TYPE_POST = 0;
    public static final int TYPE_GET = 1;

    private DataLoader() {
    }

    /**
     * Sends with request type TYPE_POST (0).
     */
    public static void load(String url, Map<String, String> params, DataLoadListener listener, DataParser parser) {
        loadData(url, TYPE_POST, params, listener, parser);
    }

    /**
     * Sends with request type TYPE_GET (1), unlike load.
     */
    public static void loadData(String url, Map<String, String> params, DataLoadListener listener, DataParser parser) {
        loadData(url, TYPE_GET, params, listener, parser);
    }

    public static void loadData(String url, int requestType, Map<String, String> params, DataLoadListener listener, DataParser parser) {
        // Copying means later changes to the caller's map do not reach the queued request. A null
        // map stays null.
        HashMap<String, String> copy = params == null ? null : new HashMap<>(params);
        // The work is handed to ThreadUtils.runOnWorkerThread, so results arrive through the
        // listener, not as a return value.
        ThreadUtils.runOnWorkerThread(new HttpDataTask(copy, requestType, url, listener, parser));
    }
}
