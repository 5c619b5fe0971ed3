/*
 * Static helpers that build string maps holding an event name and result fields, then hand them to
 * StatReporter. recordVersion and reportInstallResult share one SharedPreferences file: the
 * version saved by recordVersion is read back as downloadedVersion when an install result is
 * reported. recordVersion must therefore run first, or that field is empty.
 */
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.unionsdk.stat.StatReporter;

import java.util.HashMap;

/**
 * 客户端加载、插件安装的耗时与结果上报
 */
public class StabilityReporter2 {

    /**
     * Private preferences file shared by recordVersion and reportInstallResult.
     */
    private static final String PREFS = "union_stability";

    /** 一次初始化各阶段的耗时（毫秒） */
    public static class StabilityRecord {
        /**
         * Plain mutable holder; reportClientLoad sends only clientLoadTime and totalTime, and
         * toString also prints initFinishTime.
         */
        public long totalTime;
        public long clientLoadTime;
        public long initFinishTime;

        @Override
        public String toString() {
            return "total=" + totalTime + ", load=" + clientLoadTime + ", init=" + initFinishTime;
        }
    }

    /** @param result 0 插件客户端可用，2 插件客户端加载失败 */
    public static void report(Context context, int result, String pluginPackage, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("event", "plugin_load");
        params.put("result", String.valueOf(result));
        params.put("type", String.valueOf(type));
        // type is put into the map as text and also passed as its own argument, together with the
        // host package and the plugin package.
        StatReporter.report(params, context, type, context.getPackageName(), pluginPackage);
    }

    public static void reportClientLoad(Context context, int loadType, StabilityRecord record) {
        HashMap<String, String> params = new HashMap<>();
        params.put("event", "client_load");
        params.put("loadType", String.valueOf(loadType));
        params.put("loadTime", String.valueOf(record.clientLoadTime));
        params.put("totalTime", String.valueOf(record.totalTime));
        StatReporter.reportWithPackage(params, context);
    }

    /** 记下刚下载好的插件版本，安装结果上报时带上 */
    public static void recordVersion(Context context, String version) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but a later read in the same process already sees
        // the new value.
        sp.edit().putString("version", version).apply();
    }

    /** @param result 0 安装成功，1 安装失败 */
    public static void reportInstallResult(Context context, int result, int errorCode, String targetVersion) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        HashMap<String, String> params = new HashMap<>();
        params.put("event", "plugin_install");
        params.put("result", String.valueOf(result));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("targetVersion", targetVersion);
        // Empty string when no version was recorded; targetVersion may be null and is stored as
        // given, since HashMap allows null values.
        params.put("downloadedVersion", sp.getString("version", ""));
        StatReporter.reportWithPackage(params, context);
    }
}
