/*
 * Groups static helpers for the SDK: manufacturer and environment checks, package version lookups,
 * string parsing with defaults, process and window queries, opening a URL in a browser, and
 * reading an APK's certificate digest. Lookups that can fail return a fallback value instead of
 * throwing: -1, an empty string or the package name. formatPackageVersion builds on both version
 * lookups.
 */
package com.vivo.unionsdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.view.WindowManager;

import java.security.MessageDigest;

/**
 * 通用工具
 */
public final class Helpers {

    /** 动态（插件）环境下为 true，由插件加载方设置 */
    public static volatile boolean dynamicEnv = false;

    private Helpers() {
    }

    public static boolean isVivoMobile() {
        // A case-insensitive match on either the manufacturer or the brand is enough.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }

    /** 不是 vivo 的手机即第三方环境 */
    public static boolean isThirdApp() {
        return !isVivoMobile();
    }

    public static boolean isDynamicEnv() {
        return dynamicEnv;
    }

    public static int getAppVersionCode(Context context, String packageName) {
        try {
            // A package that is not installed throws NameNotFoundException, which the catch turns
            // into -1.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getAppVersionName(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 当前应用的 "versionName_versionCode" */
    public static String formatPackageVersion(Context context) {
        String pkg = context.getPackageName();
        // A versionName of 1.2 and a code of 5 give "1.2_5"; if both lookups fail, the result is
        // "_-1".
        return getAppVersionName(context, pkg) + "_" + getAppVersionCode(context, pkg);
    }

    public static boolean stringToBoolean(String value, boolean def) {
        if (value == null || value.length() == 0) {
            return def;
        }
        // After trimming, only "true" in any letter case gives true; any other non-empty text,
        // such as "1" or "yes", gives false rather than def.
        return Boolean.parseBoolean(value.trim());
    }

    public static int stringToInt(String value, int def) {
        try {
            // A null value fails on trim and non-numeric text fails to parse, and both fall back
            // to def. " 42 " parses to 42.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static void killCurrentProcess() {
        // This ends the calling process at once, so nothing after the call can be relied on to
        // run.
        Process.killProcess(Process.myPid());
    }

    public static boolean isFullScreen(Activity activity) {
        // Gives true only when FLAG_FULLSCREEN is set in the window's layout flags; system UI
        // visibility flags are not checked.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static String getCurrentProcessNameNew(Context context) {
        // From API 28 the platform reports the process name directly; earlier versions search the
        // running processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Used when the service is unavailable or no entry has this pid.
        return context.getPackageName();
    }

    public static void openByBrowser(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the viewer start in its own task. A malformed URL or a missing handler
            // is logged rather than thrown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            LOG.e("Helpers", "openByBrowser failed", e);
        }
    }

    /** APK 文件（v1 签名）首个证书的 SHA-256（小写十六进制），读不到时为空串 */
    public static String getSignatureSha256(String apkPath) {
        java.util.jar.JarFile jar = null;
        try {
            jar = new java.util.jar.JarFile(apkPath);
            byte[] buffer = new byte[8192];
            java.util.Enumeration<java.util.jar.JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                java.util.jar.JarEntry entry = entries.nextElement();
                // Directories and META-INF/ entries are skipped, so the check starts at the first
                // regular entry.
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                java.io.InputStream in = jar.getInputStream(entry);
                while (in.read(buffer) != -1) {
                    // 读完整个条目后才能取到证书
                }
                in.close();
                // Only the first regular entry is examined: the method returns after it whether or
                // not it has certificates.
                java.security.cert.Certificate[] certs = entry.getCertificates();
                if (certs != null && certs.length > 0) {
                    // The digest covers the encoded form of the first certificate, not the APK
                    // contents.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(certs[0].getEncoded());
                    StringBuilder sb = new StringBuilder();
                    for (byte b : digest) {
                        sb.append(String.format("%02x", b));
                    }
                    return sb.toString();
                }
                return "";
            }
        } catch (Exception e) {
            LOG.e("Helpers", "read signature failed", e);
        } finally {
            FileUtils.closeQuietly(jar);
        }
        // Reached when the archive has no regular entry or when opening or reading fails.
        return "";
    }
}
