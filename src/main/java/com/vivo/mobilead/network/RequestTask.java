/*
 * Callable that fetches one ad object for a position. The constructor builds a cached request
 * carrying the position id and the current ad width. call runs that request through
 * HttpRequestTask, returns the parsed object and reports the outcome to the callback if one was
 * given. A RequestException is reported and yields null instead of being thrown.
 */
package com.vivo.mobilead.network;

import com.vivo.mobilead.parser.AdObjectParser;
import com.vivo.mobilead.util.ClickReporter;

import java.util.HashMap;
import java.util.concurrent.Callable;

import decoder.StringDecoderA;

public class RequestTask implements Callable<com.vivo.mobilead.model.AdObject> {

    private RequestCallback callback;
    private CachedRequest request;

    public RequestTask(String positionId, RequestCallback cb) {
        this.callback = cb;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoderA.decode(new byte[]{}, 67), positionId);
        // The width is read once here, so a task built earlier sends the width from that moment.
        String adWidth = String.valueOf(ClickReporter.getAdWidth());
        params.put(StringDecoderA.decode(new byte[]{}, 114), adWidth);
        // AdObjectParser produces the object that call later casts to AdObject.
        request = new CachedRequest(2, com.vivo.mobilead.model.UrlConfig.AD_OBJECT_URL, params, null, new AdObjectParser());
    }

    @Override
    public com.vivo.mobilead.model.AdObject call() throws Exception {
        // Each call wraps the same request in a fresh HttpRequestTask.
        HttpRequestTask task = new HttpRequestTask(request);
        try {
            com.vivo.mobilead.model.AdObject obj = (com.vivo.mobilead.model.AdObject) task.execute();
            if (callback != null) {
                callback.onSuccess(obj);
            }
            return obj;
        } catch (RequestException e) {
            if (callback != null) {
                callback.onFailure(e.getErrorCode(), e.getErrorMsg());
            }
        }

        return null;
    }
}
