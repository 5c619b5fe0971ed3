/*
 * Converts between string maps and query-string text. encodeParams joins entries in the map's key
 * order and URL-encodes the joined string once more. decodeParams takes the part after a marker
 * and splits it into an ordered map, rejecting repeated names. decodeParams does no URL-decoding.
 */
package com.vivo.secboxsdk.util;

import android.text.TextUtils;

import com.vivo.secboxsdk.SecBoxCipherException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class QueryCodec {
    /**
     * Order follows the map's keySet iteration, so a LinkedHashMap keeps insertion order. Empty
     * keys and empty or null values are appended unencoded, so a null value becomes the text
     * "null" through StringBuilder.append.
     */
    public static String encodeParams(Map<String, String> map) throws UnsupportedEncodingException {
        List arrayList = new ArrayList(map.keySet());
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            String key = (String) arrayList.get(i);
            String value = map.get(key);
            if (!TextUtils.isEmpty(key)) {
                key = URLEncoder.encode(key, StringDecoderA.decode(new byte[]{}, 80));
            }
            String encode = TextUtils.isEmpty(value) ? value : URLEncoder.encode(value, StringDecoderB.decode(new byte[]{}, 32));
            // Only the last entry is followed by no entry separator, so the output has none at its
            // end. Every entry is encoded twice, once here and once with the whole string on
            // return.
            if (i == arrayList.size() - 1) {
                stringBuilder.append(key);
                stringBuilder.append(StringDecoderA.decode(new byte[]{}, 199));
                stringBuilder.append(encode);
            } else {
                stringBuilder.append(key);
                stringBuilder.append(StringDecoderB.decode(new byte[]{}, 53));
                stringBuilder.append(encode);
                stringBuilder.append(StringDecoderB.decode(new byte[]{}, 112));
            }
        }
        return URLEncoder.encode(stringBuilder.toString(), StringDecoderB.decode(new byte[]{}, 179));
    }

    // Returns null when the query part cannot be parsed.
    public static Map<String, String> decodeParams(String input) {
        // Null or empty input gives an empty map. So does input that lacks the marker or has
        // nothing after it.
        Map<String, String> linkedHashMap = new LinkedHashMap();
        if (TextUtils.isEmpty(input)) {
            return linkedHashMap;
        }
        String query = null;
        if (input.contains(StringDecoderB.decode(new byte[]{}, 125))) {
            String[] split = input.split(StringDecoderA.decode(new byte[]{}, 224), 2);
            if (split != null && 2 == split.length) {
                query = split[1];
            }
        }
        if (!TextUtils.isEmpty(query)) {
            Scanner scanner = null;
            try {
                scanner = new Scanner(query);
                scanner.useDelimiter(StringDecoderB.decode(new byte[]{}, 141));
                while (scanner.hasNext()) {
                    // The limit of 2 keeps any further separators inside the value, and a name
                    // with no separator maps to an empty string.
                    String[] pair = scanner.next().split(StringDecoderA.decode(new byte[]{}, 90), 2);
                    if (pair.length > 2) {
                        throw new SecBoxCipherException(StringDecoderA.decode(new byte[]{}, 246), -1000);
                    }
                    String name = pair[0];
                    String value = pair.length == 1 ? "" : pair[1];
                    // A repeated name throws, and the catch turns that into null. So null means
                    // malformed input, while an empty map means there was no query.
                    if (linkedHashMap.containsKey(name)) {
                        throw new SecBoxCipherException(StringDecoderB.decode(new byte[]{}, 112), -1000);
                    }
                    linkedHashMap.put(name, value);
                }
            } catch (Exception e) {
                Logger.logError(StringDecoderB.decode(new byte[]{}, 55), new StringBuilder(StringDecoderB.decode(new byte[]{}, 200)).append(e.getMessage()).toString());
                return null;
            } finally {
                if (scanner != null) {
                    scanner.close();
                }
            }
        }
        return linkedHashMap;
    }
}
