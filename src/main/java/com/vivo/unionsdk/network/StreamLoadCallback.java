/*
 * Listener for downloads that take the body as an InputStream. The parsed-success callback does
 * nothing, leaving onStreamLoaded and onDataLoadFailed to subclasses.
 */
package com.vivo.unionsdk.network;

import java.io.InputStream;

/**
 * 以流的形式取回响应体（下载用）
 */
public abstract class StreamLoadCallback implements DataLoadListener {

    public abstract void onStreamLoaded(InputStream stream);

    @Override
    public void onDataLoadSucceeded(DataResult result) {
        // 流式下载不经过解析
    }
}
