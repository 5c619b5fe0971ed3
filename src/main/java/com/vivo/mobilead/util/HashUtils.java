package com.vivo.mobilead.util;

import com.vivo.mobilead.antifraud.util.StreamUtils;

import java.util.UUID;

/**
 * Hashes of urls used as cache keys, and random ids that tie a download's reports together.
 */
public class HashUtils {

    /** MD5 of the text as lower-case hex; the text itself when hashing fails. */
    public static String hash(String text) {
        if (text == null) {
            return "";
        }
        String hash = StreamUtils.digest(text);
        return hash.isEmpty() ? text : hash;
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
