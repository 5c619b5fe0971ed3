/*
 * Reads the app's version code and the screen size in pixels, choosing the platform API from
 * Build.VERSION.SDK_INT on each call. getPhysicalScreenSize dispatches to getPhysicalScreenSize30
 * on API 30 and later or to getPhysicalScreenSize29 below, logs the result through NativeLog, and
 * falls back to DisplayMetrics when a dimension is -1. isLowerThenAndroid7 is a plain version
 * comparison.
 */
package com.galdavik.utils;

import app.core.NativeLog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class DeviceInfo {
    private static final String TAG = null;

    public static long getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On API 28 and later the long version code is used, which also carries
            // versionCodeMajor in its upper 32 bits; older releases only have the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return info.getLongVersionCode();
            } else {
                return info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and the method then returns 0.
            Log.e(StringDecoderB.decode(new byte[]{}, 144), StringDecoderA.decode(new byte[]{}, 120) + e.getMessage());
        }
        return 0;
    }

    /**
     * Obtain the screen size without any coverings
     *
     * @param context context
     * @return Physical screen resolution
     */
    public static Pair<Integer, Integer> getPhysicalScreenSize(Context context) {
        int width;
        int height;

        // API 30 and later measure the current window's bounds; older releases ask the default
        // display for its real size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Size physicalSize = getPhysicalScreenSize30(context);
            width = physicalSize.getWidth();
            height = physicalSize.getHeight();
            NativeLog.log(StringDecoderB.decode(new byte[]{}, 184), StringDecoderA.decode(new byte[]{}, 123) + physicalSize.getWidth() + StringDecoderA.decode(new byte[]{}, 42) + physicalSize.getHeight());
        } else {
            Size physicalSize = getPhysicalScreenSize29(context);
            width = physicalSize.getWidth();
            height = physicalSize.getHeight();
            NativeLog.log(StringDecoderA.decode(new byte[]{}, 243), StringDecoderA.decode(new byte[]{}, 117) + physicalSize.getWidth() + StringDecoderA.decode(new byte[]{}, 154) + physicalSize.getHeight());
        }

        // Only -1 triggers the DisplayMetrics fallback; a 0 by 0 size from a null WindowManager is
        // returned as it is.
        if (width == -1 || height == -1) {
            int realWidth = context.getResources().getDisplayMetrics().widthPixels;
            int realHeight = context.getResources().getDisplayMetrics().heightPixels;
            return new Pair<>(realWidth, realHeight);
        }

        return new Pair<>(width, height);
    }

    /**
     * @param context context
     * @return Physical screen resolution
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static Size getPhysicalScreenSize29(Context context) {
        // Starts as 0 by 0 so a failed service lookup yields zeros rather than null.
        Size size = new Size(0, 0);
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoderB.decode(new byte[]{}, 193));
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point realSize = new Point();
            // getRealSize fills the point with the full display size in pixels, not reduced by
            // system decorations.
            display.getRealSize(realSize);
            size = new Size(realSize.x, realSize.y);
        }
        return size;
    }

    /**
     * @param context context
     * @return Physical screen resolution
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private static Size getPhysicalScreenSize30(Context context) {
        Size size = new Size(0, 0);
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoderB.decode(new byte[]{}, 232));
        if (windowManager != null) {
            // The bounds cover the whole current window including insets; in multi-window mode
            // that is the window's area, not the full display.
            Rect display = windowManager.getCurrentWindowMetrics().getBounds();
            size = new Size(display.width(), display.height());
        }
        return size;
    }

    /**
     * @return Whether the Android version in the current phone is Android 7.1 or lower
     */
    public static boolean isLowerThenAndroid7() {
        //Build.VERSION_CODES.N==24
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1;
    }
}
