/*
 * Stores per-package strings encrypted in one private preferences file, alongside the key and a
 * last-account marker. encrypt and decrypt both get the key through secret, which creates and
 * saves a random 16-byte key on first use and reuses it afterwards. Each stored value is the
 * Base64 of a fresh 12-byte IV followed by the GCM ciphertext with its 128-bit tag, and decrypt
 * splits that same layout. Failures are logged and returned as false or null instead of being
 * thrown.
 */
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 账号 cookie 的加密存取（AES-GCM，密钥随机生成并存于应用私有存储）
 */
public final class CookieEncryptUtil {

    private static final String PREFS = "union_account_cookie";
    private static final String KEY_SECRET = "secret";
    private static final String KEY_LAST = "last_account";
    private static final String PREFIX_DATA = "data_";

    private CookieEncryptUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first calls cannot each create a different key; otherwise data
     * written under the losing key could never be decrypted.
     */
    private static synchronized byte[] secret(Context context) {
        SharedPreferences sp = prefs(context);
        String stored = sp.getString(KEY_SECRET, null);
        // A stored key is reused, which keeps earlier data readable.
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        // 16 random bytes give an AES-128 key.
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        sp.edit().putString(KEY_SECRET, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
        return key;
    }

    /** 加密并保存 pkg 的 cookie 数据，成功返回 true */
    public static boolean encrypt(Context context, String pkg, String data) {
        if (data == null) {
            return false;
        }
        try {
            // A new random IV on every call, because GCM must not reuse an IV with the same key.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret(context), "AES"), new GCMParameterSpec(128, iv));
            // UTF-8 here matches the UTF-8 decoding in decrypt.
            byte[] body = cipher.doFinal(data.getBytes("UTF-8"));
            // IV first, then ciphertext plus tag: a 5-byte string gives 12 + 5 + 16 = 33 bytes
            // before Base64.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            // Overwrites any earlier value for the same pkg.
            prefs(context).edit().putString(PREFIX_DATA + pkg, Base64.encodeToString(out, Base64.NO_WRAP)).apply();
            return true;
        } catch (Exception e) {
            LOG.e("CookieEncryptUtil", "encrypt failed", e);
            return false;
        }
    }

    /** 读出并解密 pkg 的 cookie 数据，没有或解不开时为 null */
    public static String decrypt(Context context, String pkg) {
        String stored = prefs(context).getString(PREFIX_DATA + pkg, null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read back from the first 12 bytes of the stored value.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret(context), "AES"), new GCMParameterSpec(128, in, 0, 12));
            // Decryption checks the tag, so changed data, a different key or a value shorter than
            // 12 bytes throws and ends as null.
            return new String(cipher.doFinal(in, 12, in.length - 12), "UTF-8");
        } catch (Exception e) {
            LOG.e("CookieEncryptUtil", "decrypt failed", e);
            return null;
        }
    }

    /**
     * Stores only the package name, not its data.
     */
    public static void updateLastAccount(Context context, String pkg) {
        prefs(context).edit().putString(KEY_LAST, pkg).apply();
    }

    public static String getLastAccount(Context context) {
        // Null until updateLastAccount has been called.
        return prefs(context).getString(KEY_LAST, null);
    }
}
