/*
 * Answers yes/no questions about the running device. The checks compare android.os.Build fields,
 * ignoring case, against constant strings produced by StringDecoderA or StringDecoderB, or they
 * test whether a runtime property read through getProperty is non-empty. getProperty finds a class
 * and a two-String method by name through reflection and returns that method's string result,
 * never null. The checks keep no state and are recomputed on every call.
 */
package com.vivo.mobilead.device;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class DeviceUtils {

    /**
     * Invokes the reflectively resolved method with key and defaultValue and returns its String
     * result. Any Throwable is logged through DeviceLog and leaves value null; this covers a
     * missing class, a missing method, a failed invocation, or a ClassCastException from the cast
     * inside the try.
     */
    public static String getProperty(String key, String defaultValue) {
        String value = null;
        Class<?> cl = null;

        try {
            // 通过反射调用取值方法，失败时返回空串
            cl = Class.forName(StringDecoderA.decode(new byte[]{}, 32));
            Method get = cl.getMethod(StringDecoderB.decode(new byte[]{}, 219), String.class, String.class);
            value = (String) get.invoke(cl, key, defaultValue);
        } catch (Throwable e) {
            DeviceLog.log(StringDecoderB.decode(new byte[]{}, 205) + e);
        }
        // A null returned by the invoked method itself also becomes "", so callers can test with
        // TextUtils.isEmpty and need no null check.
        if (value == null) {
            value = "";
        }

        return value;
    }

    /**
     * True when the manufacturer or the brand equals its decoded constant, ignoring case; a match
     * on either field is enough.
     */
    public static boolean isBrandOne() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 216))
                || Build.BRAND.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 39));
    }

    /**
     * Because getProperty returns "" on any failure, a property that cannot be read counts the
     * same as an absent one and gives false.
     */
    public static boolean hasPropertyOne() {
        return !TextUtils.isEmpty(getProperty(StringDecoderA.decode(new byte[]{}, 140), ""));
    }

    /**
     * Three alternatives: the manufacturer matches one constant, or the brand matches either of
     * two others.
     */
    public static boolean isBrandTwo() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 101))
                || Build.BRAND.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 200))
                || Build.BRAND.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 147));
    }

    public static boolean isBrandThree() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 125))
                || Build.BRAND.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 106))
                || Build.BRAND.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 14));
    }

    /**
     * The third test upper-cases Build.DISPLAY and looks for the decoded text as a substring, so
     * it can hit anywhere in the display string; a constant holding lower-case letters could never
     * match there.
     */
    public static boolean isDisplayBuildMatch() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 218))
                || Build.BRAND.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 126))
                || Build.DISPLAY.toUpperCase().contains(StringDecoderB.decode(new byte[]{}, 31));
    }

    public static boolean hasPropertyTwo() {
        return !TextUtils.isEmpty(getProperty(StringDecoderA.decode(new byte[]{}, 100), ""));
    }

    public static boolean isBrandFour() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 169))
                || Build.BRAND.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 198));
    }

    public static boolean isBrandFive() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 141))
                || Build.BRAND.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 3));
    }

    public static boolean isBrandSix() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 33))
                || Build.BRAND.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 137));
    }

    /**
     * Adds a property check to the field checks, so a device whose Build fields all differ still
     * counts when the decoded property is non-empty. Because || short-circuits, the reflective
     * read runs only after all three field comparisons have failed.
     */
    public static boolean isBrandSeven() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 61))
                || Build.BRAND.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 177))
                || Build.BRAND.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 225))
                || !TextUtils.isEmpty(getProperty(StringDecoderA.decode(new byte[]{}, 59), ""));
    }

    public static boolean isBrandEight() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 213))
                || Build.BRAND.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 32));
    }

    /**
     * An empty or null manufacturer returns false before either toLowerCase call runs. Otherwise
     * either a substring hit or a prefix hit on the lower-cased value is enough.
     */
    public static boolean isManufacturerPrefixMatch() {
        String manufacturer = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manufacturer)
                && (manufacturer.toLowerCase().contains(StringDecoderB.decode(new byte[]{}, 110))
                || manufacturer.toLowerCase().startsWith(StringDecoderB.decode(new byte[]{}, 192)));
    }

    public static boolean isBrandNine() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 187))
                || Build.BRAND.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 148))
                || Build.BRAND.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 118));
    }

    public static boolean isBrandTen() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 186))
                || Build.BRAND.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 187));
    }
}
