/*
 * Static helpers for the ad network layer: reducing header maps, reading charset and cookie-style
 * values, Base64 and URL encoding, splitting and building query strings, copying streams, filling
 * URL templates and turning maps into JSON. Three request helpers share one flow: they parse or
 * merge query parameters with parseQuery, pass them to RequestSigner.sign, and then append the
 * result to the URL, return it, or store it in the caller's map. Keys, separators and macro names
 * come from StringDecoderA and StringDecoderB at each call. No state is kept between calls.
 */
package com.vivo.mobilead.network;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdParams2;
import com.vivo.mobilead.util.IoUtils;
import com.vivo.mobilead.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONObject;

public class HttpHelper extends BaseRequest {

    // Keeps only the first value of every header that has a name.
    public static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        HashMap result = new HashMap();
        if(headers != null && headers.size() != 0) {
            Iterator iterator = headers.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry entry = (Entry)iterator.next();
                if(entry.getKey() != null) {
                    // An entry with a null or empty value list makes get(0) throw; nothing here
                    // catches it.
                    result.put(entry.getKey(), ((List)entry.getValue()).get(0));
                }
            }
        }

        return result;
    }

    public static String base64Encode(String text) {
        try {
            // Flag 2 is Base64.NO_WRAP, so the result has no line breaks.
            byte[] encoded = Base64.encode(text.getBytes(), 2);
            // Any failure, including an unsupported charset name, is logged and turned into an
            // empty string.
            return new String(encoded, StringDecoderB.decode(new byte[]{}, 18));
        } catch (Exception e) {
            LogUtil.error(StringDecoderA.decode(new byte[]{}, 27), StringDecoderA.decode(new byte[]{}, 81), e);
            return "";
        }
    }

    public static String urlEncode(String text) {
        try {
            // URLEncoder turns spaces into '+' rather than %20; if encoding fails the caller gets
            // an empty string, not the input.
            return URLEncoder.encode(text, StringDecoderB.decode(new byte[]{}, 69));
        } catch (Exception e) {
            LogUtil.error(StringDecoderA.decode(new byte[]{}, 92), StringDecoderB.decode(new byte[]{}, 149), e);
            return "";
        }
    }

    public static String appendRequestResult(String url) {
        // Query values are URL-decoded before they are signed.
        HashMap params = parseQuery(url, true);

        String result;
        try {
            // If signing throws, the URL is returned unchanged.
            result = RequestSigner.sign(StringDecoderA.decode(new byte[]{}, 79), url, params);
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }

        try {
            LogUtil.debug(StringDecoderB.decode(new byte[]{}, 183), StringDecoderA.decode(new byte[]{}, 80) + result);
            // The result is URL-encoded by appendQueryParam. If that step throws, url is still the
            // unmodified input, because the assignment never happens.
            url = appendQueryParam(url, StringDecoderA.decode(new byte[]{}, 120), result);
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }

        return url;
    }

    // Looks through the segments after the first one of a header for a matching key=value pair.
    public static String extractCookieValue(Map<String, String> headers, String defaultValue) {

        // A missing header gives defaultValue; a null map throws.
        String header = headers.get(StringDecoderA.decode(new byte[]{}, 219));
        if(header != null) {
            String[] parts = header.split(StringDecoderA.decode(new byte[]{}, 210));
            int count = parts.length;

            // Starting at 1 skips the first segment, so a match there is never returned.
            for(int index = 1; index < count; ++index) {
                String part = parts[index];
                // Only a segment that splits into exactly two pieces can match, and the first
                // matching segment wins.
                String[] pair = part.trim().split(StringDecoderA.decode(new byte[]{}, 184));
                if(pair.length == 2 && pair[0].equals(StringDecoderB.decode(new byte[]{}, 195))) {
                    return pair[1];
                }
            }
        }

        return defaultValue;
    }

    // Reads the charset named in the Content-Type header; the default when there is none.
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        // Example: "text/html; charset=UTF-8" splits on ';', the second part trims to
        // "charset=UTF-8" and "UTF-8" is returned. The split limit of 2 keeps any later '=' inside
        // the value, and quotes around the value are not removed.
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return defaultCharset;
    }

    public static String identity(String text) {
        return text;
    }

    public static byte[] readAllBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The loop stops only at end of stream (-1). The input is not closed here, so the caller
        // still owns it.
        byte[] buffer = new byte[8192];

        try {
            int read;
            while((read = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, read);
            }
        } finally {
            output.flush();
        }

        return output.toByteArray() != null?output.toByteArray():new byte[0];
    }

    public static void applyDefaultSslFactory(HttpsURLConnection connection) {
        try {
            // Passing nulls to init makes the context use the platform's default key managers,
            // trust managers and SecureRandom.
            SSLContext context = SSLContext.getInstance(StringDecoderA.decode(new byte[]{}, 75));
            context.init(null, null, null);
            // On any failure the connection keeps whatever socket factory it had; the two checked
            // exceptions are printed and any other is swallowed.
            connection.setSSLSocketFactory(context.getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }

    }

    // Copies everything and always flushes and closes the output afterwards.
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        // The input stream is left open. An exception from read or write still reaches the caller,
        // but only after the output has been flushed and closed.
        byte[] buffer = new byte[1024];

        try {
            int read;
            while((read = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, read);
            }
        } finally {
            if(output != null) {
                try {
                    output.flush();
                } catch (Exception e) {
                    ;
                }

                // A failing flush is ignored, so closing still happens.
                IoUtils.closeQuietly(output);
            }

        }

    }

    public static String sendMergedRequest(String url, boolean decodeUrl, String extra, boolean decodeExtra) {
        // Each string is parsed on its own with its own decode flag.
        HashMap urlParams = parseQuery(url, decodeUrl);
        HashMap extraParams = parseQuery(extra, decodeExtra);
        String result = "";

        try {
            if(urlParams != null && extraParams != null) {
                // On a duplicate key the value from extra overwrites the one from the URL.
                urlParams.putAll(extraParams);
            }

            // If signing throws, the empty initial result is returned.
            result = RequestSigner.sign(StringDecoderA.decode(new byte[]{}, 39), url, urlParams);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }

        try {
            LogUtil.debug(StringDecoderA.decode(new byte[]{}, 246), StringDecoderB.decode(new byte[]{}, 120) + result);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while logging still returns the signature already computed.
            return result;
        }

        return result;
    }

    public static void requestAndStoreResult(String url, Map<String, String> params) {

        String result;
        try {
            // If signing fails, params is left untouched.
            result = RequestSigner.sign(StringDecoderB.decode(new byte[]{}, 35), url, params);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            LogUtil.debug(StringDecoderA.decode(new byte[]{}, 115), StringDecoderB.decode(new byte[]{}, 208) + result);
            // params must be mutable; if put throws, the error is printed and the map stays
            // without the result.
            params.put(StringDecoderB.decode(new byte[]{}, 240), result);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }

    public static String appendQueryParam(String url, String name, String value) {
        // The separator placed before name depends on whether the URL already contains the decoded
        // marker. Only value is URL-encoded; name is inserted as given.
        url = url.contains(StringDecoderA.decode(new byte[]{}, 184))?url + StringDecoderA.decode(new byte[]{}, 31) + name + StringDecoderA.decode(new byte[]{}, 176) + urlEncode(value):url + StringDecoderB.decode(new byte[]{}, 237) + name + StringDecoderB.decode(new byte[]{}, 192) + urlEncode(value);

        return url;
    }

    // Splits the query part into a map; values are URL-decoded when decode is set.
    public static HashMap parseQuery(String query, boolean decode) {
        HashMap result = new HashMap();
        // Null and empty input both give an empty map.
        if(TextUtils.isEmpty(query)) {
            return result;
        } else {
            String[] pairs;
            if(query.contains(StringDecoderA.decode(new byte[]{}, 143))) {
                try {
                    // split takes a regular expression. Only the piece at index 1 is kept, so text
                    // after a second occurrence of the marker is dropped.
                    pairs = query.split(StringDecoderB.decode(new byte[]{}, 49));
                    query = pairs[1];
                } catch (Exception e) {
                    // When the marker is at the very end there is no index 1; the exception
                    // empties the query and leads to the logged-error branch below.
                    query = "";
                    e.printStackTrace();
                }
            }

            // When the remaining query is empty or lacks this marker, nothing is parsed and the
            // map comes back empty.
            if(!TextUtils.isEmpty(query) && query.contains(StringDecoderA.decode(new byte[]{}, 141))) {
                pairs = query.split(StringDecoderB.decode(new byte[]{}, 136));
                int count = pairs.length;

                for(int index = 0; index < count; ++index) {
                    String entry = pairs[index];
                    // An entry that splits into three or more pieces keeps only the second piece
                    // as its value.
                    String[] keyValue = entry.split(StringDecoderB.decode(new byte[]{}, 214));
                    if(keyValue.length > 1) {
                        if(TextUtils.isEmpty(keyValue[1])) {
                            keyValue[1] = "";
                        }

                        entry = keyValue[1];
                        if(decode) {
                            try {
                                // If decoding fails, the raw value is kept.
                                entry = URLDecoder.decode(entry, StringDecoderA.decode(new byte[]{}, 87));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A later duplicate key overwrites an earlier one.
                        result.put(keyValue[0], entry);
                    } else if(keyValue.length == 1) {
                        // A key with no value maps to an empty string. An empty entry, such as one
                        // from doubled separators, splits to [""] and stores the empty key.
                        result.put(keyValue[0], "");
                    }
                }
            } else {
                LogUtil.error(StringDecoderA.decode(new byte[]{}, 176), StringDecoderB.decode(new byte[]{}, 11));
            }

            return result;
        }
    }

    // Replaces the macros found in the template; the four URL-encoded mode parameters are only used in mode 2.
    public static String fillTemplateVariables(String template, long longValue, int intValue,
                                               float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, AdParams2 adParams, int mode, String modeParam1, String modeParam2, String modeParam3, String modeParam4, String rawParam1, String rawParam2, String optionalRaw, String optionalEncoded) {
        // In this block the first macro always receives the encoded mode itself, which is "2".
        if(mode == 2) {
            if(template.contains(StringDecoderA.decode(new byte[]{}, 88))) {
                String encoded = urlEncode(String.valueOf(mode));
                // String.replace substitutes every occurrence, not just the first.
                template = template.replace(StringDecoderA.decode(new byte[]{}, 94), encoded);
            }

            if(template.contains(StringDecoderA.decode(new byte[]{}, 101))) {
                String encoded = urlEncode(modeParam1);
                template = template.replace(StringDecoderB.decode(new byte[]{}, 141), encoded);
            }

            if(template.contains(StringDecoderA.decode(new byte[]{}, 184))) {
                String encoded = urlEncode(modeParam2);
                template = template.replace(StringDecoderB.decode(new byte[]{}, 172), encoded);
            }

            if(template.contains(StringDecoderA.decode(new byte[]{}, 248))) {
                String encoded = urlEncode(modeParam3);
                template = template.replace(StringDecoderB.decode(new byte[]{}, 16), encoded);
            }

            if(template.contains(StringDecoderB.decode(new byte[]{}, 51))) {
                String encoded = urlEncode(modeParam4);
                template = template.replace(StringDecoderA.decode(new byte[]{}, 90), encoded);
            }
        }

        // The two raw values are inserted without encoding, and a null value makes replace throw a
        // NullPointerException.
        if(template.contains(StringDecoderB.decode(new byte[]{}, 80))) {
            template = template.replace(StringDecoderB.decode(new byte[]{}, 196), rawParam1);
        }

        if(template.contains(StringDecoderA.decode(new byte[]{}, 133))) {
            template = template.replace(StringDecoderA.decode(new byte[]{}, 8), rawParam2);
        }

        if(template.contains(StringDecoderB.decode(new byte[]{}, 111))) {
            String encoded = urlEncode(String.valueOf(longValue));
            template = template.replace(StringDecoderA.decode(new byte[]{}, 168), encoded);
        }

        if(template.contains(StringDecoderA.decode(new byte[]{}, 60))) {
            String encoded = urlEncode(String.valueOf(intValue));
            template = template.replace(StringDecoderA.decode(new byte[]{}, 23), encoded);
        }

        String value;
        if(template.contains(StringDecoderA.decode(new byte[]{}, 169))) {
            // Floats are written by String.valueOf without encoding; for example 12.5f becomes
            // "12.5".
            value = String.valueOf(x2);
            template = template.replace(StringDecoderB.decode(new byte[]{}, 82), value);
        }

        if(template.contains(StringDecoderB.decode(new byte[]{}, 194))) {
            value = String.valueOf(y2);
            template = template.replace(StringDecoderB.decode(new byte[]{}, 27), value);
        }

        if(template.contains(StringDecoderB.decode(new byte[]{}, 177))) {
            value = String.valueOf(x1);
            template = template.replace(StringDecoderB.decode(new byte[]{}, 94), value);
        }

        if(template.contains(StringDecoderB.decode(new byte[]{}, 182))) {
            value = String.valueOf(y1);
            template = template.replace(StringDecoderA.decode(new byte[]{}, 188), value);
        }

        if(template.contains(StringDecoderA.decode(new byte[]{}, 78))) {
            value = String.valueOf(x3);
            template = template.replace(StringDecoderA.decode(new byte[]{}, 238), value);
        }

        if(template.contains(StringDecoderA.decode(new byte[]{}, 33))) {
            value = String.valueOf(y3);
            template = template.replace(StringDecoderB.decode(new byte[]{}, 97), value);
        }

        if(template.contains(StringDecoderA.decode(new byte[]{}, 199))) {
            value = String.valueOf(x4);
            template = template.replace(StringDecoderB.decode(new byte[]{}, 219), value);
        }

        if(template.contains(StringDecoderA.decode(new byte[]{}, 66))) {
            value = String.valueOf(y4);
            template = template.replace(StringDecoderB.decode(new byte[]{}, 182), value);
        }

        // With adParams present, each of the five values comes from its own getter.
        if(adParams != null) {
            if(template.contains(StringDecoderB.decode(new byte[]{}, 204))) {
                value = Boolean.toString(adParams.isEnabled());
                template = template.replace(StringDecoderB.decode(new byte[]{}, 92), value);
            }

            if(template.contains(StringDecoderA.decode(new byte[]{}, 104))) {
                value = String.valueOf(adParams.getSecondValue());
                template = template.replace(StringDecoderA.decode(new byte[]{}, 253), value);
            }

            if(template.contains(StringDecoderB.decode(new byte[]{}, 128))) {
                value = String.valueOf(adParams.getFirstValue());
                template = template.replace(StringDecoderA.decode(new byte[]{}, 117), value);
            }

            if(template.contains(StringDecoderA.decode(new byte[]{}, 109))) {
                value = String.valueOf(adParams.getFourthValue());
                template = template.replace(StringDecoderB.decode(new byte[]{}, 57), value);
            }

            if(template.contains(StringDecoderB.decode(new byte[]{}, 96))) {
                value = String.valueOf(adParams.getThirdValue());
                template = template.replace(StringDecoderB.decode(new byte[]{}, 111), value);
            }
        } else if(template.contains(StringDecoderA.decode(new byte[]{}, 84))) {
            value = Boolean.toString(false);
            template = template.replace(StringDecoderA.decode(new byte[]{}, 97), value);
        }

        // A null or empty optional value leaves its macro in the template unchanged.
        if(template.contains(StringDecoderA.decode(new byte[]{}, 122)) && !TextUtils.isEmpty(optionalRaw)) {
            template = template.replace(StringDecoderB.decode(new byte[]{}, 157), optionalRaw);
        }

        if(template.contains(StringDecoderA.decode(new byte[]{}, 15)) && !TextUtils.isEmpty(optionalEncoded)) {
            // Unlike optionalRaw, this value is URL-encoded before it is inserted.
            String encoded = urlEncode(optionalEncoded);
            template = template.replace(StringDecoderA.decode(new byte[]{}, 36), encoded);
        }

        return template;
    }


    public static String toJsonString(HashMap<String, String> map) {
        JSONObject json = new JSONObject();
        // A null or empty map gives an empty string rather than "{}".
        if(map != null && map.size() != 0) {
            try {
                Iterator iterator = map.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry entry = (Entry)iterator.next();
                    String key = (String)entry.getKey();
                    String value = (String)entry.getValue();
                    // Entries with an empty or null key or value are left out.
                    if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        try {
                            json.put(key, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failing put discards everything and returns an empty string.
                            return "";
                        }
                    }
                }
            } catch (Exception e) {
                // Other failures, such as a ClassCastException from the casts, are swallowed, and
                // the JSON built so far is returned.
                ;
            }

            // Key order follows HashMap iteration, which is not defined.
            return json.toString();
        } else {
            return "";
        }
    }
}
