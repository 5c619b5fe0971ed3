/*
 * Computes a hex digest signature for a request from its method, URL path and parameters. sign
 * parses the URL, logs a decoded prefix joined to the path, and hashes the combined text with
 * DigestUtils.digestToHex. buildQuery produces the parameter part: URL-encoded values sorted by
 * key, joined by decoded separators and closed by a fixed decoded suffix.
 */
package com.vivo.mobilead.network;

import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class RequestSigner {
    public static String sign(String method, String baseUrl, Map<String, String> params) throws Exception {
        // A malformed baseUrl makes this throw MalformedURLException, which leaves sign unhandled.
        URL url = new URL(baseUrl);
        String s = StringDecoderB.decode(new byte[]{}, 18) + url.getPath();
        LogUtil.log(StringDecoderB.decode(new byte[]{}, 119), s);
        // Signed text: upper-case method, path and sorted query, separated by '\r'
        String signedText = new StringBuilder()
                .append(method.toUpperCase()).append("\r")
                .append(url.getPath()).append("\r")
                .append(buildQuery(params))
                .toString();
        return DigestUtils.digestToHex(signedText);
    }

    /**
     * A null params map throws NullPointerException at entrySet, and a null key makes TreeMap.put
     * throw NullPointerException.
     */
    private static String buildQuery(Map<String, String> params) throws Exception {
        // TreeMap keeps the parameters sorted by key
        TreeMap<String, String> sortMap = new TreeMap<String, String>();
        StringBuilder urlParameters = new StringBuilder();
        try {
            for (Map.Entry<String, String> item : params.entrySet()) {
                // Null or empty values skip encoding; a null value is later appended by
                // StringBuilder as the text "null".
                String value = TextUtils.isEmpty(item.getValue()) ? item.getValue() :
                        URLEncoder.encode(item.getValue(), StringDecoderB.decode(new byte[]{}, 73));
                sortMap.put(item.getKey(), value);
            }
            // Pairs come out in key order, so keys b, c, a are written as a, b, c.
            for (Map.Entry<String, String> item : sortMap.entrySet()) {
                // The separator is written only between pairs, never before the first one.
                if (urlParameters.length() > 0) {
                    urlParameters.append(StringDecoderB.decode(new byte[]{}, 148));
                }
                urlParameters.append(item.getKey()).append(StringDecoderA.decode(new byte[]{}, 108)).append(item.getValue());
            }
            // These four decoded pieces are appended even when params is empty, so the query text
            // is never empty.
            urlParameters.append(StringDecoderA.decode(new byte[]{}, 66)).append(StringDecoderA.decode(new byte[]{}, 228)).append(StringDecoderA.decode(new byte[]{}, 36)).append(StringDecoderA.decode(new byte[]{}, 156));
        }
        catch (UnsupportedEncodingException ex) {
            // Wrapping turns the encoding failure into the plain Exception that sign declares.
            throw new Exception(ex);
        }
        return urlParameters.toString();
    }
}
