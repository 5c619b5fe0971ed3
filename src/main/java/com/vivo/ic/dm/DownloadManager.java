/*
 * Runs downloads on a fixed thread pool made by init, keeping each DownloadInfo in a map by id
 * until it is cancelled. start registers a download and queues it; pause, resume and cancel work
 * only by changing the shared status, which the worker checks before each buffer write. Events
 * named start, pause, resume, success and fail go to the configured listener.
 */
package com.vivo.ic.dm;

import android.content.ContentValues;
import android.text.TextUtils;

import com.vivo.ic.VLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 下载管理器入口
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";

    private static volatile DownloadManager instance;

    private volatile boolean init;

    private DownloadConfig config;
    private ExecutorService executor;
    private final Map<Long, DownloadInfo> downloads = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public boolean isInit() {
        return init;
    }

    public synchronized void init(DownloadConfig config) {
        this.config = config;
        // For example, concurrentNum 3, a global allowance of 1 and coreSize 2 give threads 3 and
        // a pool of 2; coreSize caps the pool, and a value below 1 counts as 1.
        int threads = Math.max(1, Math.max(config.concurrentNum, GlobalConfigManager.getInstance().getConcurrentDownloadsAllowed()));
        this.executor = Executors.newFixedThreadPool(Math.min(threads, Math.max(1, config.coreSize)));
        new File(config.downloadRootDir).mkdirs();
        init = true;
    }

    /** Adds a download (url, hint and title from the values) and starts it; its id, or -1. */
    public long start(ContentValues values) {
        if (!init) {
            return -1;
        }
        String uri = values.getAsString(Downloads.Impl.COLUMN_URI);
        String hint = values.getAsString(Downloads.Impl.COLUMN_FILE_NAME_HINT);
        long id = nextId.incrementAndGet();
        // Without a hint the file is named by its id, so the third download, for example, goes to
        // <root>/3.
        String name = TextUtils.isEmpty(hint) ? String.valueOf(id) : hint;
        DownloadInfo info = new DownloadInfo(id, uri, hint, values.getAsString(Downloads.Impl.COLUMN_TITLE),
                new File(config.downloadRootDir, name).getPath());
        downloads.put(id, info);
        report("start", info);
        submit(info);
        return id;
    }

    public void pause(long id) {
        DownloadInfo info = downloads.get(id);
        // Only pending or running downloads pause; a running worker sees the new status at its
        // next read and returns, leaving the partial file for a later resume.
        if (info != null && Downloads.Impl.isDownloading(info.status)) {
            info.status = Downloads.Impl.STATUS_PAUSED_BY_APP;
            info.lastMod = System.currentTimeMillis();
            report("pause", info);
        }
    }

    public void resume(long id) {
        DownloadInfo info = downloads.get(id);
        // The status goes back to pending so the new worker run will start, and that run continues
        // from the bytes already in the file.
        if (info != null && (Downloads.Impl.isStatusPause(info.status) || Downloads.Impl.isStatusError(info.status))) {
            info.status = Downloads.Impl.STATUS_PENDING;
            report("resume", info);
            submit(info);
        }
    }

    public void cancel(long id) {
        // Removing it first hides it from later pause, resume and query calls, and the status
        // change makes a running worker stop at its next read.
        DownloadInfo info = downloads.remove(id);
        if (info != null) {
            info.status = Downloads.Impl.STATUS_PAUSED_BY_APP;
            new File(info.getFileName()).delete();
        }
    }

    /**
     * The downloads matching a selection of the form "column=?" (uri, hint, title or status) with
     * its argument; all downloads when there is no selection.
     */
    public List<DownloadInfo> queryDownloads(String selection, String[] selectionArgs, String sortOrder) {
        List<DownloadInfo> result = new ArrayList<>();
        // For example, "status=?" with args {"200"} leaves column "status" and keeps downloads
        // whose status text is "200"; an unknown column yields null, which matches only a null
        // argument.
        String column = TextUtils.isEmpty(selection) ? null : selection.replace("=?", "").trim();
        String arg = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : null;
        for (DownloadInfo info : downloads.values()) {
            if (column == null || TextUtils.equals(valueOf(info, column), arg)) {
                result.add(info);
            }
        }
        return result;
    }

    private static String valueOf(DownloadInfo info, String column) {
        switch (column) {
            case Downloads.Impl.COLUMN_URI:
                return info.getUri();
            case Downloads.Impl.COLUMN_FILE_NAME_HINT:
                return info.getHint();
            case Downloads.Impl.COLUMN_TITLE:
                return info.getTitle();
            case Downloads.Impl.COLUMN_STATUS:
                return String.valueOf(info.getStatus());
            default:
                return null;
        }
    }

    private void submit(final DownloadInfo info) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Locking on the DownloadInfo keeps two runs of the same download from writing the
                // file at once, so a resumed run waits for the earlier one to stop.
                synchronized (info) {
                    download(info);
                }
            }
        });
    }

    // Fetches the url into the file, going on from the bytes already there; stops when paused or cancelled.
    private void download(DownloadInfo info) {
        // A download paused or cancelled before its turn came is no longer pending, so it is
        // skipped.
        if (info.status != Downloads.Impl.STATUS_PENDING) {
            return;
        }
        info.status = Downloads.Impl.STATUS_RUNNING;
        File file = new File(info.getFileName());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.getUri()).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            // With 1000 bytes already on disk the request asks for "bytes=1000-"; a 206 reply
            // appends to the file, while a 200 reply rewrites it from the start.
            long existing = file.exists() ? file.length() : 0;
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !append) {
                // A 4xx or 5xx reply becomes the status itself, such as 404, which isStatusError
                // accepts; any other code, a 3xx for instance, becomes 495.
                info.status = code >= 400 && code < 600 ? code : Downloads.Impl.STATUS_HTTP_DATA_ERROR;
                report("fail", info);
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // A status change made by pause, resume or cancel ends the run without a
                    // success or fail report.
                    if (info.status != Downloads.Impl.STATUS_RUNNING) {
                        return;
                    }
                    out.write(buffer, 0, read);
                }
            }
            info.status = Downloads.Impl.STATUS_SUCCESS;
            info.lastMod = System.currentTimeMillis();
            report("success", info);
        } catch (Exception e) {
            VLog.e(TAG, "download failed: " + e);
            // Only a run still marked running reports a failure, because one stopped by pause or
            // cancel has already changed its status.
            if (info.status == Downloads.Impl.STATUS_RUNNING) {
                info.status = Downloads.Impl.STATUS_HTTP_DATA_ERROR;
                report("fail", info);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void report(String event, DownloadInfo info) {
        // Reports are dropped until init has set a config, and also when that config has no
        // listener.
        DataReportListener listener = config == null ? null : config.dataReportListener;
        if (listener != null) {
            listener.onReport(event, info);
        }
    }
}
