/*
 * Hashes a string's bytes with a MessageDigest whose algorithm name is decoded at run time, then
 * renders the digest as hexadecimal text. The whole work happens in one static call with no shared
 * state, so it can be used from any thread.
 */
package com.vivo.mobilead.network;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import decoder.StringDecoderA;

public class DigestUtils {

    // Hashes the text and returns the digest as lower-case hex.
    public static final String digestToHex(String text) throws NoSuchAlgorithmException {
        // The table is upper-case, so the digits are lower-cased only once, at the end.
        char[] hexDigits = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        try {
            // getBytes() with no argument uses the platform default charset, so non-ASCII input
            // can hash differently on devices with other defaults.
            byte[] bytes = text.getBytes();
            MessageDigest digest = MessageDigest.getInstance(StringDecoderA.decode(new byte[]{104, 77, 68, 49, 10}, 201));
            digest.update(bytes);
            byte[] hash = digest.digest();
            int length = hash.length;
            char[] hex = new char[length * 2];
            int pos = 0;

            // Each digest byte becomes two characters, high nibble first, so the output is always
            // twice the digest length.
            for(int index = 0; index < length; ++index) {
                byte b = hash[index];
                int next = pos + 1;
                // The & 15 is needed because b is sign-extended to int: for byte -89 (0xA7), b >>>
                // 4 & 15 is 10 and gives 'A', b & 15 is 7 and gives '7', which ends up as "a7".
                hex[pos] = hexDigits[b >>> 4 & 15];
                pos = next + 1;
                hex[next] = hexDigits[b & 15];
            }

            return new String(hex).toLowerCase();
        } catch (Exception e) {
            throw e;
        }
    }
}
