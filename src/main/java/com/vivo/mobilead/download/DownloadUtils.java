/*
 * Helpers around the vivo download library: setup, cache path building, status lookups, size
 * checks and cleanup of stale files. initDownloader initializes the base library, the notifier and
 * the download manager, then calls pauseAll and cleanExpiredFiles, which both query that manager
 * and so must run after it is initialized. File names come from encodeName, a Base64 form of the
 * url, and on API levels below 24 paths point to external storage instead of the app cache
 * directory. Most methods swallow exceptions and return a default such as an empty string, 1, -1
 * or false.
 */
package com.vivo.mobilead.download;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ic.BaseLib;
import com.vivo.ic.dm.DownloadConfig;
import com.vivo.ic.dm.DownloadInfo;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.cache.ResourceCacheManager;
import com.vivo.mobilead.manager.AdContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;
import strings.TextDecoder;

/**
 * 下载工具类
 */

public class DownloadUtils {

    /**
     * Returns an empty string for a null context or empty url; if reading the external storage
     * path throws, the cache-directory path built first is kept.
     */
    public static String getCachePath(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return "";
        }
        String path = context.getCacheDir() + StringDecoder.decode(new byte[]{}, 203) + encodeName(url);
        if (Build.VERSION.SDK_INT < 24) {
            try {
                path = Environment.getExternalStorageDirectory().getPath()
                        + TextDecoder.decode(new byte[]{}, 194)
                        + StringDecoder.decode(new byte[]{}, 164) + encodeName(url);
            } catch (Exception e) {

            }
        }
        return path;
    }

    public static void initDownloader(Context context) {
        // Any exception stops the remaining steps silently, so a failure in the manager setup also
        // skips the pause, cleanup and resource-cache setup.
        try {
            BaseLib.init(context, TextDecoder.decode(new byte[]{}, 158));
            DownloadNotifier.getInstance().init(context);
            String downloadRootDir = context.getCacheDir() + StringDecoder.decode(new byte[]{}, 82);
            // One download runs at a time, mobile data is allowed, downloads do not start on their
            // own, and progress is reported at most every 500 ms.
            DownloadConfig defaultConfig = new DownloadConfig.Builder(downloadRootDir)
                    .setAllowDownloadInMobile(true)
                    .setAutoStartDownload(false)
                    .setConcurrentNum(1)
                    .setDetect(true)
                    .setDownloadProgressGapMs(500)
                    .setCoreSize(3)
                    .setDataReportListener(ReportListenerHolder.INSTANCE)
                    .build();
            DownloadManager.getInstance().init(defaultConfig);
            // Pauses every download the manager returns, so none carries on until it is resumed
            // explicitly.
            pauseAll();
            // Uses the context from AdContextHolder, not the argument; if that is null, only the
            // directory scan inside cleanExpiredFiles is skipped.
            cleanExpiredFiles(AdContextHolder.getInstance().getContext());
            ResourceCacheManager.getInstance().initCache(context);
        } catch (Exception e) {
        }
    }

    /**
     * Base64-encodes the url's default-charset bytes without line breaks and appends a suffix; a
     * null url throws inside the try, and the method returns the fallback value assigned first.
     */
    public static String encodeName(String url) {
        String urlBase64 = StringDecoder.decode(new byte[]{}, 157);
        try {
            urlBase64 = new String(Base64.encode(url.getBytes(), Base64.NO_WRAP), TextDecoder.decode(new byte[]{}, 58));
            urlBase64 += StringDecoder.decode(new byte[]{}, 19);
        } catch (Exception e) {
            //不作处理
        }
        return urlBase64;
    }

    /**
     * Looks up the download row for the url and returns its first column; a null cursor, no rows
     * or an exception all yield 1, and the cursor is closed in every case.
     */
    public static int queryStatus(String url) {
        Cursor cursor = null;
        try {
            cursor = AdContextHolder.getInstance().getContext().getContentResolver().query(Downloads.Impl.CONTENT_URI,
                    new String[]{}, StringDecoder.decode(new byte[]{}, 67), new String[]{url}, null);
            if (cursor == null) {
                return 1;
            }
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 1;
    }

    /**
     * The checks run in order and the first match wins: pending is tested before isDownloading, so
     * a pending status yields 8 even if isDownloading would also accept it, and any unmatched
     * status yields 1.
     */
    public static int mapStatus(int status) {
        // 下载成功
        if (Downloads.Impl.isStatusSuccess(status)) {
            return 4;
        }
        // 下载错误
        if (Downloads.Impl.isStatusError(status)) {
            return 5;
        }
        // 下载暂停
        if (Downloads.Impl.isStatusPause(status)) {
            return 2;
        }
        // 下载排队
        if (status == Downloads.Impl.STATUS_PENDING) {
            return 8;
        }
        // 下载中
        if (Downloads.Impl.isDownloading(status)) {
            return 3;
        }
        return 1;
    }

    /**
     * fileSize is in KB and the local length is truncated to whole KB, then must lie strictly
     * within 10 of it: for 2048, sizes 2039 to 2057 pass.
     */
    public static boolean isDownloadComplete(Context context, String url, long fileSize) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }

        String path = getCachePath(context, url);
        File uriFile = new File(path);
        long localSize = uriFile.length() / 1024;
        if (uriFile.exists() && localSize > (fileSize - 10) && localSize < (fileSize + 10)) {
            return true;
        }
        return false;
    }

    /**
     * Queries with no selection and pauses each returned download by id.
     */
    public static void pauseAll() {
        try {
            List<DownloadInfo> infos = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (infos != null && infos.size() > 0) {
                for (DownloadInfo info : infos) {
                    DownloadManager.getInstance().pause(info.getId());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same layout as getCachePath but uses name as given instead of an encoded url.
     */
    public static String getFilePath(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return "";
        }
        String path = context.getCacheDir() + TextDecoder.decode(new byte[]{}, 249) + name;
        if (Build.VERSION.SDK_INT < 24) {
            try {
                path = Environment.getExternalStorageDirectory().getPath()
                        + TextDecoder.decode(new byte[]{}, 9)
                        + StringDecoder.decode(new byte[]{}, 68) + name;
            } catch (Exception e) {

            }
        }
        return path;
    }

    /**
     * Downloads not modified for more than 48 hours are cancelled and their file and suffixed
     * companion deleted; the rest are remembered as kept. Then every file in the cache
     * subdirectory whose absolute path matches no kept name, with or without the suffix, is
     * deleted. When the manager returns no downloads, the directory is not scanned and nothing is
     * deleted.
     */
    public static void cleanExpiredFiles(Context context) {
        try {
            long expireTimestamp = 172800000;// 48 * 60 * 60 * 1000
            List<String> paths = new ArrayList<>();
            List<DownloadInfo> infos = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (infos != null && infos.size() > 0) {
                for (DownloadInfo info : infos) {
                    if (System.currentTimeMillis() - info.getLastMod() > expireTimestamp) {
                        DownloadManager.getInstance().cancel(info.getId());
                        deleteFile(info.getFileName() + TextDecoder.decode(new byte[]{}, 122));
                        deleteFile(info.getFileName());
                    } else {
                        paths.add(info.getFileName());
                    }
                }
                if (context != null) {
                    File file = new File(context.getCacheDir() + StringDecoder.decode(new byte[]{}, 192));
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File file1 : files) {
                            String path = file1.getAbsolutePath();
                            boolean flag = false;
                            for (String name : paths) {
                                if (TextUtils.isEmpty(name)) {
                                    continue;
                                }
                                // The match compares against an absolute path, so a kept name
                                // saved as a relative path would never match and its file would be
                                // deleted.
                                if (name.equals(path) || (name + TextDecoder.decode(new byte[]{}, 209)).equals(path)) {
                                    flag = true;
                                }
                            }
                            if (!flag) {
                                file1.delete();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Applies the same plus-or-minus 10 KB window as isDownloadComplete to an explicit path; the
     * context is only checked for null.
     */
    public static boolean isFileSizeValid(Context context, String path, long length) {
        if (context == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File uriFile = new File(path);
        if (!uriFile.exists()) {
            return false;
        }
        long localSize = uriFile.length() / 1024;
        if (localSize > (length - 10) && localSize < (length + 10)) {
            return true;
        }
        return false;
    }

    /**
     * The result of delete and any exception are ignored, so a file that cannot be removed stays
     * in place without notice.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            file.delete();
        } catch (Exception e) {

        }
    }

    /**
     * Cancels every download the hint query returns and deletes its file and suffixed companion;
     * an empty hint does nothing.
     */
    public static void cancelByHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            return;
        }
        try {
            List<DownloadInfo> infos = DownloadManager.getInstance().queryDownloads(TextDecoder.decode(new byte[]{}, 24), new String[]{hint}, null);
            if (infos != null && infos.size() > 0) {
                for (DownloadInfo info : infos) {
                    DownloadManager.getInstance().cancel(info.getId());
                    deleteFile(info.getFileName() + StringDecoder.decode(new byte[]{}, 165));
                    deleteFile(info.getFileName());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the id of the first download for the url whose hint equals encodeName(osHint), with
     * or without the suffix; otherwise -1, which is also the result for an empty url or an
     * exception.
     */
    public static long findDownloadId(String url, String osHint) {
        long id = -1;
        if (TextUtils.isEmpty(url)) {
            return id;
        }

        try {
            List<DownloadInfo> infos = DownloadManager.getInstance().queryDownloads(null, new String[]{url}, null);
            if (infos != null && infos.size() > 0) {
                for (DownloadInfo info : infos) {
                    if (encodeName(osHint).equals(info.getHint())
                            || (encodeName(osHint) + StringDecoder.decode(new byte[]{}, 221)).equals(info.getHint())) {
                        id = info.getId();
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        return id;
    }
}
