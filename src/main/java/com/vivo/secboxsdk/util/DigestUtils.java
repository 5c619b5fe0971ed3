/*
 * Computes upper-case hex digests of files and byte arrays, splits the class loader's string form
 * into path entries, and offers null-or-empty checks for strings and byte arrays. hashFile and
 * hashBytes feed data into a MessageDigest and pass the digest to toHex. On handled failures both
 * return an empty string rather than throwing, and they log the error through Logger.
 */
package com.vivo.secboxsdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class DigestUtils {
    /**
     * Works from the class loader's toString text, not from a loader API. It finds a marker and
     * keeps the text from there on, strips one literal via replace and one regex via replaceAll,
     * and then splits on a separator. It returns null when there is no class loader or the marker
     * is absent, so callers must check for null.
     */
    public static String[] getClassPathEntries() {
        ClassLoader classLoader = DigestUtils.class.getClassLoader();
        if (classLoader == null) {
            return null;
        }
        String loaderDescription = classLoader.toString();
        int indexOf = loaderDescription.indexOf(StringDecoderB.decode(new byte[]{}, 219));
        if (indexOf != -1) {
            return loaderDescription.substring(indexOf).replace(StringDecoderB.decode(new byte[]{}, 37), "").replaceAll(StringDecoderA.decode(new byte[]{}, 161), "").split(StringDecoderB.decode(new byte[]{}, 184));
        }
        return null;
    }

    /**
     * Each byte is masked with 255 so that negative bytes become 0 to 255. Values below 16 give a
     * one-character hex string, so a padding string is appended first to keep two characters per
     * byte. For example, byte -1 becomes 255, then "ff", which the final toUpperCase turns into
     * "FF".
     */
    private static String toHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                stringBuffer.append(StringDecoderB.decode(new byte[]{}, 50));
            }
            stringBuffer.append(hex);
        }
        return stringBuffer.toString().toUpperCase();
    }

    // Returns an empty string when the file is missing or cannot be read.
    public static String hashFile(File file) {
        // isFile is false for directories as well as missing paths, so both give an empty string.
        if (!file.isFile()) {
            return "";
        }
        // Reads in 20480-byte chunks, and update uses only the first read bytes of each chunk,
        // because the last read usually fills less than the buffer.
        byte[] buffer = new byte[20480];
        FileInputStream fileInputStream = null;
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance(StringDecoderB.decode(new byte[]{}, 176));
            fileInputStream = new FileInputStream(file);
            int read;
            while ((read = fileInputStream.read(buffer)) != -1) {
                instance.update(buffer, 0, read);
            }
        } catch (Exception e) {
            Logger.error(StringDecoderA.decode(new byte[]{}, 91), new StringBuilder(StringDecoderA.decode(new byte[]{}, 93)).append(e.getMessage()).toString(), e);
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    Logger.error(StringDecoderB.decode(new byte[]{}, 250), new StringBuilder(StringDecoderB.decode(new byte[]{}, 12)).append(closeException.getMessage()).toString(), closeException);
                }
            }
            return "";
        } catch (Throwable error) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    Logger.error(StringDecoderB.decode(new byte[]{}, 123), new StringBuilder(StringDecoderA.decode(new byte[]{}, 233)).append(closeException.getMessage()).toString(), closeException);
                }
            }
            throw error;
        }
        // This point is reached only after the read loop finished, so the stream is open here. A
        // close failure is only logged, and the digest is still returned.
        try {
            fileInputStream.close();
        } catch (IOException e) {
            Logger.error(StringDecoderB.decode(new byte[]{}, 59), new StringBuilder(StringDecoderB.decode(new byte[]{}, 107)).append(e.getMessage()).toString(), e);
        }
        return toHex(instance.digest());
    }

    /**
     * Hashes the whole array in one update, using the algorithm named by StringDecoderA's string.
     * A missing algorithm or any other exception is logged and gives an empty string.
     */
    public static String hashBytes(byte[] bytes) {
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoderA.decode(new byte[]{}, 59));
            instance.update(bytes);
            return toHex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            Logger.error(StringDecoderA.decode(new byte[]{}, 169), new StringBuilder(StringDecoderB.decode(new byte[]{}, 62)).append(e.getMessage()).toString(), e);
            return "";
        } catch (Exception e) {
            Logger.error(StringDecoderB.decode(new byte[]{}, 130), new StringBuilder(StringDecoderB.decode(new byte[]{}, 147)).append(e.getMessage()).toString(), e);
            return "";
        }
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmptyBytes(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }
}
