/*
 * Works out a name for the app's UID and hands it to a callback. readUid runs a shell command
 * through execCommand, which reads stdout via readStream, and parses a numeric UID from the
 * output. If that fails it uses the application context's UID. uidToName then turns the UID into a
 * string: by formatting on newer SDKs, or through reflective lookups on older ones. queryDeviceId
 * and its private variant report that name only after a second command returns non-empty output.
 */
package com.vivo.mobilead.antifraud.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.antifraud.deviceid.ResultCallback;
import com.vivo.mobilead.antifraud.report.AppContextHolder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * Determines a name for the current UID and reports it when a command
 * produces non-empty output.
 */
public final class DeviceIdentity {

    /**
     * Returns a name derived from the current UID, or null.
     */
    private static String readUid() {
        // Zero means "not found" throughout, so a UID that really is zero is treated as a failure.
        int uid = 0;
        try {
            String idOutput = execCommand(
                    StringDecoderA.decode(new byte[] {
                            114, 99, 121, 52, 109, 76, 102, 72, 116, 100,
                            113, 53, 108, 117, 87, 65, 55, 73, 113, 108,
                            120, 113, 72, 84, 118, 77, 109, 53, 10
                    }, 206));
            if (TextUtils.isEmpty(idOutput)) {
                // fall through to the context fallback below
            } else {
                // Both markers are searched from the end, so only their last occurrences count.
                int boundaryA = idOutput.lastIndexOf(StringDecoderA.decode(new byte[]{}, 243));
                int boundaryB = idOutput.lastIndexOf(StringDecoderA.decode(new byte[]{}, 52));
                if (boundaryA >= 0) {
                    String extracted;
                    // Parsing begins four characters past the first marker. For example, if
                    // boundaryA is 5 and boundaryB is 12, the substring is taken from 9 to 12.
                    int start = boundaryA + 4;
                    // If the second marker is missing or sits at index 0, the slice runs to the
                    // end of the output. An end before the start makes substring throw, and the
                    // catch sends control to the context fallback.
                    int end = boundaryB <= 0 ? idOutput.length() : boundaryB;
                    extracted = idOutput.substring(start, end)
                            .replaceAll(StringDecoderA.decode(new byte[]{}, 210), "");

                    boolean allDigits = extracted != null && extracted.length() != 0;
                    if (allDigits) {
                        for (int i = 0; i < extracted.length(); i++) {
                            if (!Character.isDigit(extracted.charAt(i))) {
                                allDigits = false;
                                break;
                            }
                        }
                    }
                    if (allDigits) {
                        // A digit run too long for an int throws NumberFormatException, which is
                        // caught, so uid stays 0.
                        uid = Integer.valueOf(extracted);
                    }
                }
            }
        } catch (Exception ignored) {
            // fall through to the context fallback
        }

        // The fallback runs when parsing failed, threw, or gave 0, and it needs
        // AppContextHolder.context to be set already.
        if (uid == 0) {
            try {
                Context ctx = AppContextHolder.context;
                if (ctx != null) {
                    uid = ctx.getApplicationInfo().uid;
                }
            } catch (Exception ignored) {
                // give up
            }
        }

        if (uid == 0) {
            return null;
        }
        return uidToName(uid);
    }

    /** Converts a numeric UID into a name string. */
    private static String uidToName(int uid) {
        // On API 28 and later the name is formatted from the offset UID. For example, uid 10057 is
        // formatted with the value 57.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            return String.format(Locale.CHINA,
                    StringDecoderA.decode(new byte[] {}, 12),
                    uid - 10000);
        }
        // Older releases resolve the name reflectively; a failure falls back
        // to a formatted name, a null along the way yields null.
        try {
            Class<?> atClass = Class.forName(
                    StringDecoderA.decode(new byte[] {}, 226));
            Field amField = atClass.getDeclaredField(
                    StringDecoderA.decode(new byte[]{}, 51));
            // The private field and method are opened before access, because get or invoke would
            // otherwise throw IllegalAccessException.
            if (!amField.isAccessible()) amField.setAccessible(true);
            Object am = amField.get(null);
            if (am != null) {
                Class<?> amClass = am.getClass();
                Method gn = amClass.getMethod(
                        StringDecoderA.decode(new byte[] {}, 138),
                        int.class);
                if (gn != null) {
                    if (!gn.isAccessible()) gn.setAccessible(true);
                    Object pi = gn.invoke(am, uid);
                    if (pi != null) {
                        Field pn = pi.getClass()
                                .getDeclaredField(StringDecoderA.decode(new byte[]{}, 237));
                        if (!pn.isAccessible()) pn.setAccessible(true);
                        return (String) pn.get(pi);
                    }
                }
            }
        } catch (Exception e) {
            // A reflective failure gives a formatted name from a second pattern. A null object
            // along the way reaches the final return null instead.
            return String.format(Locale.CHINA,
                    StringDecoderA.decode(new byte[] {}, 85),
                    uid - 10000);
        }
        return null;
    }

    private static String readStream(BufferedInputStream bs) {
        byte[] buffer = new byte[512];
        StringBuilder builder = new StringBuilder();
        int chunk = 0;
        try {
            // The loop keeps reading only while each read fills the whole 512-byte buffer. The
            // first short read, or end of stream (-1), stops it.
            do {
                chunk = bs.read(buffer);
                if (chunk > 0) {
                    // Bytes become text with the platform default charset, one chunk at a time.
                    builder.append(new String(buffer, 0, chunk));
                }
            } while (chunk >= buffer.length);
        } catch (Exception ignored) {
            // swallow: partial output is fine
        }
        return builder.toString();
    }

    /**
     * Runs a command string and returns its stdout, or null on failure.
     */
    private static String execCommand(String cmd) {
        BufferedInputStream bs = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            bs = new BufferedInputStream(process.getInputStream());
            // Output is read only after the process exits.
            process.waitFor();
            return readStream(bs);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (bs != null) bs.close();
            } catch (IOException ignored) { /* ignore close failure */ }
            if (process != null) process.destroy();
        }
    }

    /**
     * Passes the UID-derived name to the callback when a command produces
     * non-empty output.
     */
    public static void queryDeviceId(ResultCallback callback) {
        try {
            String uid = readUid();
            // The command below runs only when a name exists.
            if (TextUtils.isEmpty(uid)) {
                return; // cannot determine a name
            }
            String out = execCommand(StringDecoderA.decode(new byte[] {}, 91));
            if (TextUtils.isEmpty(out)) {
                return;
            }
            String[] tokens = out.split(StringDecoderB.decode(new byte[]{
                    -11
            }, 255));
            // String.split drops trailing empty strings. Tokens can therefore be empty only when
            // the whole output matches the separator, and then no callback is made.
            if (tokens.length > 0) {
                callback.onResult(uid);
            }
        } catch (Exception e) {
            // swallow
        }
    }

    /** Variant of {@link #queryDeviceId} with another command and separator. */
    @SuppressWarnings("unused")
    private static void queryDeviceIdAlt(ResultCallback callback) {
        // The steps match queryDeviceId, but with a different command string and separator.
        try {
            String uid = readUid();
            if (!TextUtils.isEmpty(uid)) {
                String out = execCommand(StringDecoderB.decode(new byte[]{}, 5));
                if (!TextUtils.isEmpty(out)) {
                    String[] tokens = out.split(StringDecoderB.decode(new byte[]{
                            25
                    }, 19));
                    if (tokens.length > 0) {
                        callback.onResult(uid);
                    }
                }
            }
        } catch (Exception e) {
            // swallow
        }
    }

    /**
     * Returns true only for a non-empty string of digits. The result is the same as the inline
     * check in readUid.
     */
    @SuppressWarnings("unused")
    private static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) return false;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) return false;
        }
        return true;
    }
}
