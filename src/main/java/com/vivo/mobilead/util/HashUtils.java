package com.vivo.mobilead.util;

import java.security.MessageDigest;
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
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return text;
        }
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
