/*
 * Turns a response into a length value and caches its body. The length is first taken from the
 * stream's available() count, then replaced by a numeric header value when one is present. The
 * stream is then handed to the disk cache under the request URL. All of parseResponse runs under
 * one static lock, so parses from every instance run one at a time.
 */
package com.vivo.mobilead.network;

import android.text.TextUtils;

import com.vivo.mobilead.cache2.DiskCache;

import java.io.IOException;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ContentLengthRequest extends RequestSpec<ContentLengthRequest.LengthInfo> {

    /**
     * Zero-length array used only as a monitor; because it is static, all instances share it.
     */
    private static byte[] lock = new byte[0];
    private String url;

    public ContentLengthRequest(String url, ResponseListener listener) {
        super(1, url, listener);
        this.url = url;
    }

    @Override
    public LengthInfo parseResponse(Response2 response) {
        LengthInfo li = null;
        synchronized (lock) {
            li = new LengthInfo();
            if (null != response && null != response.inputStream) {
                long len = 0;
                try {
                    // available() counts only the bytes readable without blocking, so it can be
                    // smaller than the full body; an IOException leaves length at 0.
                    len = response.inputStream.available();
                    li.length = len;
                } catch (IOException e) {
                }
            }
            try {
                // The header value, when there is one, is the length; the stream's count only tells what is buffered
                if (null != response) {
                    if (null != response.headers && response.headers.containsKey(StringDecoderB.decode(new byte[]{}, 137))) {
                        String len = response.headers.get(StringDecoderA.decode(new byte[]{}, 86));
                        if (!TextUtils.isEmpty(len)) {
                            // A non-numeric value makes parseLong throw NumberFormatException,
                            // which the catch below swallows, so the stream count from above is
                            // kept.
                            li.length = Long.parseLong(len);
                        }
                    }
                }
            } catch (Exception e) {
            }
            if (null != response && null != response.inputStream) {
                // The stream goes to the cache only after its available() count has been read.
                DiskCache.getInstance().putPrimary(url, response.inputStream);
            }
        }
        return li;
    }

    @Override
    public Map<String, String> getHeaders() {
        // This class supplies no request headers.
        return null;
    }

    public static class LengthInfo {
        public long length;
    }
}
