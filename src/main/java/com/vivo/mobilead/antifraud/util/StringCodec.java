/*
 * Provides null-tolerant string checks, random ids and lowercase letters, and a byte transform.
 * encode inverts each byte of a string and writes it as hex, while decode parses hex pairs and
 * inverts them back. AntifraudLogger builds its tag through decode.
 */
package com.vivo.mobilead.antifraud.util;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Random;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class StringCodec {
    public static String generateId() {
        // Formats the current epoch millis and a random value in 0..99999 with a fixed locale, so
        // the output does not vary with the device locale.
        return String.format(Locale.CHINA, StringDecoderB.decode(new byte[]{}, 128), System.currentTimeMillis(), new Random().nextInt(100000));
    }

    private static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * null trims to null and a whitespace-only string trims to empty, so both count as blank.
     */
    private static boolean isBlank(String str) {
        return isEmpty(trimToNull(str));
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * TextUtils.equals treats two nulls as equal, and a null and a non-null value as unequal.
     */
    public static boolean equals(String str, String str2) {
        return TextUtils.equals(str, str2);
    }

    /**
     * Returns null only for null input; a whitespace-only string becomes the empty string, not
     * null.
     */
    private static String trimToNull(String str) {
        if (str == null) {
            return null;
        }
        return str.trim();
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    private static String randomLetters(int i) {
        char[] cArr = new char[i];
        Random random = new Random();
        for (int i2 = 0; i2 < i; i2++) {
            // nextInt(26) gives 0..25, so adding 97 yields codes 97..122, the ASCII lowercase
            // letters; an i of 0 returns an empty string.
            cArr[i2] = (char) (random.nextInt(26) + 97);
        }
        return new String(cArr);
    }

    private static String toHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length << 1);
        for (byte b : bArr) {
            int i2 = b;
            // Maps a signed byte to 0..255, so -1 becomes 255 and prints as ff; one pass suffices
            // because a byte is never below -128.
            while (i2 < 0) {
                i2 += 256;
            }
            // Values below 16 print as a single hex digit, so a decoded prefix is appended ahead
            // of them.
            if (i2 < 16) {
                sb.append(StringDecoderB.decode(new byte[]{}, 110));
            }
            sb.append(Integer.toString(i2, 16));
        }
        return sb.toString();
    }

    // Inverts every bit of the string's bytes and writes them as hex.
    private static String encode(String str) {
        // Uses the platform default charset; for example, A (0x41) inverts to 0xBE and is written
        // as be.
        byte[] bytes = str.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ -1);
        }
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (byte b : bytes) {
            int i2 = b;
            while (i2 < 0) {
                i2 += 256;
            }
            if (i2 < 16) {
                sb.append(StringDecoderA.decode(new byte[]{}, 238));
            }
            sb.append(Integer.toString(i2, 16));
        }
        return sb.toString();
    }

    // Parses hex pairs into bytes and inverts every bit.
    public static String decode(String str) {
        byte[] bytes = str.getBytes();
        int length = bytes.length;
        // An odd-length input makes the last two-character slice run past the end and throw;
        // non-hex characters throw NumberFormatException.
        byte[] bArr = new byte[(length / 2)];
        for (int i = 0; i < length; i += 2) {
            // parseInt of be gives 190, which the byte cast stores as -66; the inversion below
            // turns that back into 0x41.
            bArr[i / 2] = (byte) Integer.parseInt(new String(bytes, i, 2), 16);
        }
        byte[] bArr2 = new byte[bArr.length];
        for (int i2 = 0; i2 < bArr.length; i2++) {
            bArr2[i2] = (byte) (bArr[i2] ^ -1);
        }
        // Builds the string from the bytes with the platform default charset, the same charset
        // encode's getBytes uses.
        return new String(bArr2);
    }
}
