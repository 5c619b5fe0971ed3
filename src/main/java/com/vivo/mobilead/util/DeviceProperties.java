package com.vivo.mobilead.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Facts about the device and the host app that DeviceInfoParams sends with every request.
 */
public class DeviceProperties {
    private final Context context;

    private DeviceProperties(Context context) {
        this.context = context;
    }

    public static DeviceProperties get(Context context) {
        return new DeviceProperties(context);
    }

    /** Number of processor cores. */
    public int getCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Size of the data partition in bytes. */
    public long getSize() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getTotalBytes();
        } catch (Exception e) {
            return 0L;
        }
    }

    public String getName() {
        return Build.DEVICE;
    }

    /** Network type, as CacheUtil.getNetworkType gives it. */
    public int getState() {
        return CacheUtil.getNetworkType(context);
    }

    /** Version code of the host app. */
    public int getVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public String getDescription() {
        return Build.DISPLAY;
    }

    /** Name of the mobile operator; empty without one. */
    public String getOptionalName() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public String getIdentifier() {
        return context.getPackageName();
    }

    /** 1 in portrait, 2 in landscape. */
    public int getType() {
        return context.getResources().getConfiguration().orientation;
    }

    /** 1 when the device is in night mode. */
    public int getMode() {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
    }

    public String getCode() {
        return Locale.getDefault().getLanguage();
    }

    /** The host app's ApplicationInfo flags. */
    public int getFlags() {
        ApplicationInfo info = context.getApplicationInfo();
        return info == null ? 0 : info.flags;
    }
}
