/*
 * Builds the encrypted form of request parameters: generateKey makes 16 random bytes, an AES-128
 * key, and encrypt turns UTF-8 text into the Base64 of its AES ciphertext. encryptParams applies
 * one key to every value.
 */
package com.vivo.mobilead.util;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request parameters with a fresh AES key per request; results are Base64 text.
 */
public class CryptoUtil {
    private static final CryptoUtil INSTANCE = new CryptoUtil();

    public static CryptoUtil getInstance() {
        return INSTANCE;
    }

    public byte[] generateKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return key;
    }

    /**
     * Throws instead of returning a fallback, so a key that is not 16, 24 or 32 bytes long fails
     * the whole encryptParams call.
     */
    public String encrypt(String text, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public Map<String, String> encryptParams(Map<String, String> params, byte[] key) throws Exception {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null value are left out of the result rather than encrypted.
            if (entry.getValue() != null) {
                result.put(entry.getKey(), encrypt(entry.getValue(), key));
            }
        }
        return result;
    }
}
