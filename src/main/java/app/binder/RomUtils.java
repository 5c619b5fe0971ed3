/*
 * Works out which ROM a device runs and its version string, and caches the result for later calls.
 * getRomInfo lowercases Build.BRAND and Build.MANUFACTURER and tests them against the vendorKeys
 * arrays in numbered order; the first group with a key found in either string names the ROM. It
 * then reads the version through getSystemProperty. That method tries, in turn, a reflective Build
 * method, a shell command, a properties file under the system root directory, and another
 * reflective lookup on older SDKs, then falls back to Build.DISPLAY or a decoded default.
 */
package app.binder;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class RomUtils {

    /**
     * Key groups are tested in numbering order by getRomInfo, and the first element of a matching
     * group becomes romName. Groups 1 to 9 also pick their own property key for the version, while
     * groups 10 to 20 share the path at the end of getRomInfo. An empty array never matches,
     * because containsAny finds nothing to test.
     */
    public static final String[] vendorKeys1 = {};
    public static final String[] vendorKeys2 = {};
    public static final String[] vendorKeys3 = {};
    public static final String[] vendorKeys4 = {StringDecoderA.decode(new byte[]{}, 75)};
    public static final String[] vendorKeys5 = {};
    public static final String[] vendorKeys6 = {StringDecoderA.decode(new byte[]{}, 93), StringDecoderA.decode(new byte[]{}, 160)};
    public static final String[] vendorKeys7 = {StringDecoderA.decode(new byte[]{}, 189)};
    public static final String[] vendorKeys8 = {};
    public static final String[] vendorKeys9 = {};
    public static final String[] vendorKeys10 = {};
    public static final String[] vendorKeys11 = {};
    public static final String[] vendorKeys12 = {};
    public static final String[] vendorKeys13 = {};
    public static final String[] vendorKeys14 = {};
    public static final String[] vendorKeys15 = {};
    public static final String[] vendorKeys16 = {};
    public static final String[] vendorKeys17 = {StringDecoderA.decode(new byte[]{}, 236)};
    public static final String[] vendorKeys18 = {StringDecoderA.decode(new byte[]{}, 14)};
    public static final String[] vendorKeys19 = {};
    public static final String[] vendorKeys20 = {};

    /**
     * Filled on the first getRomInfo call. Once it is non-null, every later call returns this same
     * object, so any outside write to the public field changes what callers see.
     */
    public static RomInfo cachedInfo;

    public static RomInfo getRomInfo() {
        if (cachedInfo != null) {
            return cachedInfo;
        }
        cachedInfo = new RomInfo();
        // The decoded defaults stay in place when Build reports an empty value or throws.
        // Lowercasing means a key only matches if it is lowercase.
        String brand = StringDecoderB.decode(new byte[]{}, 231), manufacturer = StringDecoderB.decode(new byte[]{}, 152);
        try {
            if (!TextUtils.isEmpty(Build.BRAND)) {
                brand = Build.BRAND.toLowerCase();
            }
        } catch (Throwable ignore) {
        }
        try {
            if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
                manufacturer = Build.MANUFACTURER.toLowerCase();
            }
        } catch (Throwable ignore) {
        }
        // Order decides ties: if brand or manufacturer contain keys from two groups, the
        // lower-numbered group wins and the method returns at once.
        if (containsAny(brand, manufacturer, vendorKeys1)) {
            cachedInfo.romName = vendorKeys1[0];
            String prop = getSystemProperty(StringDecoderB.decode(new byte[]{}, 0));
            // String.split takes a regular expression. If the property splits into two or more
            // parts, the second part is kept as the version, so a value splitting to ["a", "b"]
            // yields "b". With no separator the whole property is kept.
            String[] propArr = prop.split(StringDecoderA.decode(new byte[]{}, 91));
            cachedInfo.version = propArr.length > 1 ? propArr[1] : prop;
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, vendorKeys2)) {
            cachedInfo.romName = vendorKeys2[0];
            cachedInfo.version = getSystemProperty(StringDecoderA.decode(new byte[]{}, 17));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, vendorKeys3)) {
            cachedInfo.romName = vendorKeys3[0];
            cachedInfo.version = getSystemProperty(StringDecoderA.decode(new byte[]{}, 48));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, vendorKeys4)) {
            cachedInfo.romName = vendorKeys4[0];
            cachedInfo.version = getSystemProperty(StringDecoderA.decode(new byte[]{}, 227));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, vendorKeys5)) {
            cachedInfo.romName = vendorKeys5[0];
            cachedInfo.version = getSystemProperty(StringDecoderA.decode(new byte[]{}, 204));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, vendorKeys6)) {
            cachedInfo.romName = vendorKeys6[0];
            cachedInfo.version = getSystemProperty(StringDecoderB.decode(new byte[]{}, 27));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, vendorKeys7)) {
            cachedInfo.romName = vendorKeys7[0];
            cachedInfo.version = getSystemProperty(StringDecoderA.decode(new byte[]{}, 91));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, vendorKeys8)) {
            cachedInfo.romName = vendorKeys8[0];
            cachedInfo.version = getSystemProperty(StringDecoderA.decode(new byte[]{}, 86));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, vendorKeys9)) {
            cachedInfo.romName = vendorKeys9[0];
            cachedInfo.version = getSystemProperty(StringDecoderB.decode(new byte[]{}, 248));
            return cachedInfo;
        }
        // These groups only set the name. The version is assigned once after the chain.
        if (containsAny(brand, manufacturer, vendorKeys10)) {
            cachedInfo.romName = vendorKeys10[0];
        } else if (containsAny(brand, manufacturer, vendorKeys11)) {
            cachedInfo.romName = vendorKeys11[0];
        } else if (containsAny(brand, manufacturer, vendorKeys12)) {
            cachedInfo.romName = vendorKeys12[0];
        } else if (containsAny(brand, manufacturer, vendorKeys13)) {
            cachedInfo.romName = vendorKeys13[0];
        } else if (containsAny(brand, manufacturer, vendorKeys14)) {
            cachedInfo.romName = vendorKeys14[0];
        } else if (containsAny(brand, manufacturer, vendorKeys15)) {
            cachedInfo.romName = vendorKeys15[0];
        } else if (containsAny(brand, manufacturer, vendorKeys16)) {
            cachedInfo.romName = vendorKeys16[0];
        } else if (containsAny(brand, manufacturer, vendorKeys17)) {
            cachedInfo.romName = vendorKeys17[0];
        } else if (containsAny(brand, manufacturer, vendorKeys18)) {
            cachedInfo.romName = vendorKeys18[0];
        } else if (containsAny(brand, manufacturer, vendorKeys19)) {
            cachedInfo.romName = vendorKeys19[0];
        } else if (containsAny(brand, manufacturer, vendorKeys20)) {
            cachedInfo.romName = vendorKeys20[0];
        } else {
            // With no key match, the lowercased manufacturer, or its decoded default, becomes the
            // ROM name.
            cachedInfo.romName = manufacturer;
        }
        cachedInfo.version = getSystemProperty("");
        return cachedInfo;
    }

    public static boolean isPrimaryVendor() {
        return vendorKeys2[0].equals(getRomInfo().romName);
    }

    /**
     * Resolved lazily under the RomUtils class lock. If the lookup fails it stays null, so each
     * later call repeats the lookup.
     */
    public static Method systemPropertyMethod;

    /**
     * Never returns null from its own fallbacks. An empty key returns the empty string straight
     * away, and anything else runs through the chain below until some stage yields a non-empty
     * value.
     */
    public static String getSystemProperty(String key) {
        String value = "";

        if (TextUtils.isEmpty(key)) {
            return value;
        }

        synchronized (RomUtils.class) {
            if (systemPropertyMethod == null) {
                try {
                    // getDeclaredMethod can return a non-public method, so setAccessible is called
                    // before any invoke.
                    systemPropertyMethod = Build.class.getDeclaredMethod(StringDecoderA.decode(new byte[]{}, 79), String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (systemPropertyMethod != null) {
                    systemPropertyMethod.setAccessible(true);
                }
            }
        }

        try {
            if (systemPropertyMethod != null) {
                // The receiver is null because the target is invoked as a static method. A failed
                // invoke or cast is swallowed and the fallbacks below are tried.
                value = (String) systemPropertyMethod.invoke(null, key);
            }
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception ignore) {
        }

        // fall back to running a command, then to a properties file in the system directory
        if (!TextUtils.isEmpty(key)) {
            BufferedReader reader = null;
            try {
                // Runs a decoded command prefix with the key appended and keeps only the first
                // line of its output. An IOException leaves value as it was.
                Process process = Runtime.getRuntime().exec(StringDecoderB.decode(new byte[]{}, 52) + key);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                value = reader.readLine();
            } catch (IOException ignore) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
            if (TextUtils.isEmpty(value)) {
                try {
                    Properties properties = new Properties();
                    // Reads the file in java.util.Properties format. A missing key gives the empty
                    // default, and any load error is ignored so the next stage still runs.
                    properties.load(new FileInputStream(new File(Environment.getRootDirectory(), StringDecoderB.decode(new byte[]{}, 17))));
                    value = properties.getProperty(key, "");
                } catch (Exception ignore) {
                }
                // This extra reflective lookup runs only below API level 28, and only when both
                // the command and the file produced nothing. It calls a static two-argument get
                // with an empty default.
                if (TextUtils.isEmpty(value) && Build.VERSION.SDK_INT < 28) {
                    try {
                        Class<?> class4File = Class.forName(StringDecoderA.decode(new byte[]{}, 165));
                        try {
                            Method getMethod = class4File.getMethod(StringDecoderB.decode(new byte[]{}, 216), String.class, String.class);
                            value = (String) getMethod.invoke(class4File, key, "");
                        } catch (Exception ignore) {
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        }
        // A value equal to this decoded string is treated the same as an empty one and replaced by
        // the lowercased Build.DISPLAY.
        if (TextUtils.isEmpty(value) || value.equals(StringDecoderA.decode(new byte[]{}, 60))) {
            try {
                if (!TextUtils.isEmpty(Build.DISPLAY)) {
                    value = Build.DISPLAY.toLowerCase();
                }
            } catch (Throwable ignore) {
            }
        }
        if (TextUtils.isEmpty(value)) {
            value = StringDecoderA.decode(new byte[]{}, 3);
        }
        return value;
    }

    /**
     * Reports whether any key is a substring of either string. An empty key matches any input
     * because String.contains returns true for it, and an empty key list returns false.
     */
    public static boolean containsAny(String s1, String s2, String... ks) {
        for (String k : ks) {
            if (s1.contains(k) || s2.contains(k)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds a ROM name and version, set only by getRomInfo. toString wraps the two fields between
     * decoded text pieces.
     */
    public static class RomInfo {
        public String romName;
        public String version;

        @Override
        public String toString() {
            return StringDecoderA.decode(new byte[]{}, 245) +
                    romName +
                    StringDecoderB.decode(new byte[]{}, 12) +
                    version +
                    StringDecoderA.decode(new byte[]{}, 24);
        }
    }

}
