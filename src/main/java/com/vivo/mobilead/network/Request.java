package com.vivo.mobilead.network;

import com.vivo.mobilead.cache2.DiskCache;

import java.util.Map;

/**
 * Downloads a url into the primary disk cache (images, videos, files to pre-cache).
 * It sets no request method, so the connection's default GET is used.
 */
public class Request extends RequestSpec<Request.Response> {

    public Request(String url, ResponseListener listener) {
        super(0, url, listener);
    }

    @Override
    public Response parseResponse(Response2 response) {
        Response result = new Response();
        if (response != null && response.inputStream != null) {
            result.success = DiskCache.getInstance().putPrimary(getUrl(), response.inputStream);
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    public static class Response {
        public boolean success;
    }
}
