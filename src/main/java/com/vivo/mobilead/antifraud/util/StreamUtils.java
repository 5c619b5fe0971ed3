package com.vivo.mobilead.antifraud.util;

import android.content.pm.PackageManager;
import android.util.Base64;

import com.vivo.mobilead.antifraud.report.AppContextHolder;
import com.vivo.mobilead.network.HttpHelper;

import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;

/**
 * Stream, file, encoding and permission helpers of the anti-fraud module.
 */
public final class StreamUtils {

    public static void closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Base64 of the bytes, on one line. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Base64 of the bytes, on one line (the same as {@link #encode}). */
    public static String bytesToString(byte[] data) throws IOException {
        return encode(data);
    }

    /** The object's own non-static fields as a JSON object, by field name. */
    public static JSONObject toJson(Object obj) throws Exception {
        JSONObject json = new JSONObject();
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(obj);
            if (value != null) {
                json.put(field.getName(), value);
            }
        }
        return json;
    }

    public static String toHex(byte[] data) throws IOException {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /** MD5 of the text as hex; "" when it can't be computed. */
    public static String digest(String text) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean hasPermission(String permission) {
        if (AppContextHolder.context == null) {
            return false;
        }
        return AppContextHolder.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            return new String(HttpHelper.readAllBytes(in), "UTF-8");
        } finally {
            closeStream(in);
        }
    }
}
