/*
 * Makes a URL's content available and returns 0 on success or 1 on failure, also telling the
 * optional listener. A URL already held by DiskCache succeeds at once. Otherwise a plain Request
 * for the URL goes through HttpRequestTask.requestWithRetry with 3. A null URL fails with error
 * 402122, and a RequestException fails with the exception's code and message.
 */
package com.vivo.mobilead.network;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.cache2.DiskCache;
import com.vivo.mobilead.util.LogUtil;

import java.util.concurrent.Callable;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class UrlCheckTask implements Callable<Integer>{

    private String url;

    private TaskListener listener;

    public UrlCheckTask(String tag, String url, TaskListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public Integer call() throws Exception {
        // A null URL is rejected before the cache lookup, so hasPrimary never receives null.
        if (url == null) {
            if (listener != null)
                listener.onFailure(new AdError(402122, StringDecoderB.decode(new byte[]{}, 247), null, null));
            return 1;
        }
        boolean isHasCache = DiskCache.getInstance().hasPrimary(url);
        LogUtil.info(StringDecoderB.decode(new byte[]{}, 207), StringDecoderA.decode(new byte[]{}, 20) + isHasCache);
        if (isHasCache) {
            if (listener != null)
                listener.onSuccess();
            return 0;
        }
        else {
            Request request = new Request(url, null);
            HttpRequestTask task = new HttpRequestTask(request);
            try {
                // Only a RequestException counts as failure here; any other exception propagates
                // out of call() without notifying the listener.
                task.requestWithRetry(3);
            } catch (RequestException e) {
                if (listener != null)
                    listener.onFailure(new AdError(e.getErrorCode(), e.getErrorMsg(), null, null));
                return 1;
            }
            if (listener != null)
                listener.onSuccess();
            return 0;
        }
    }

}
