/*
 * Bundles one download task's settings with an OkHttp callback: the worker, task id, an inner
 * callback, URL, file name, thread count, priority, folder, target file and Wi-Fi flag, all in
 * final fields set once at construction. Its response and failure handlers are native methods that
 * OkHttp invokes when the call ends.
 */
package app.download;

import android.support.util.t8obGCBRSN;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {
    public final DownloadWorker worker;
    public final long taskId;
    public final Callback callback;
    public final boolean resumable;
    public final String url;
    public final String fileName;
    public final int threads;
    public final int priority;
    public final String folder;
    public final File file;
    public final boolean wifiOnly;

    // native setup for this class
    static {
        // Runs once when the class is loaded, before any instance exists.
        t8obGCBRSN.classesInit0(535);
    }

    /**
     * Stores every argument as given, with no checks, so null or zero values pass straight into
     * the final fields.
     */
    public DownloadCallback(DownloadWorker worker, long taskId, Callback callback, boolean resumable, String url, String fileName, int threads, int priority, String folder, File file, boolean wifiOnly) {
        this.worker = worker;
        this.taskId = taskId;
        this.callback = callback;
        this.resumable = resumable;
        this.url = url;
        this.fileName = fileName;
        this.threads = threads;
        this.priority = priority;
        this.folder = folder;
        this.file = file;
        this.wifiOnly = wifiOnly;
    }

    @Override
    public native void onResponse(Call call, Response response);

    @Override
    public native void onFailure(Call call, IOException e);
}
