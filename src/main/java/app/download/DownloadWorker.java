/*
 * Runs one download as a WorkManager ListenableWorker backed by OkHttp. WorkManager calls the
 * native startWork, and enqueueDownload reads the task settings from the worker's input Data and
 * hands them, with a new OkHttp callback, to the native ooo0O0oo in a single call. The HTTP
 * client, current call, output file, byte count and attempt count are public mutable fields. The
 * static get, set and access helpers let outside code read or replace this state and call the
 * final native methods.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.util.t8obGCBRSN;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import codec.StringDecoder;
import codec.TextDecoder;

public class DownloadWorker extends ListenableWorker {
    /**
     * Decoded once for each worker instance, when the object is created.
     */
    public final String tag = StringDecoder.decode(new byte[]{}, 26);
    public OkHttpClient httpClient;
    public RandomAccessFile outputFile;
    public Call call;
    public long downloadedBytes;
    public int attempts;

    // native setup for this class
    static {
        t8obGCBRSN.classesInit0(366);
    }

    /**
     * Only forwards to ListenableWorker; WorkManager's default factory builds workers through this
     * (Context, WorkerParameters) constructor.
     */
    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * WorkManager calls startWork on the main thread and treats the work as finished when the
     * returned future completes.
     */
    @NonNull
    @Override
    public native ListenableFuture<Result> startWork();

    private Object enqueueDownload(CallbackToFutureAdapter.Completer completer) {
        // A fresh anonymous callback per call, with its own native setup and native handlers; it
        // is both passed to ooo0O0oo and returned.
        Callback callback = new Callback() {
            // native setup for this class
            static {
                t8obGCBRSN.classesInit0(31);
            }

            @Override
            public native void onFailure(Call call, IOException e);

            @Override
            public native void onResponse(Call call, Response response);
        };

        Data inputData = getInputData();

        // getString returns null for an absent key, so url, title, format and fileName can be null
        // from here on.
        String url = inputData.getString(StringDecoder.decode(new byte[]{}, 112));
        String title = inputData.getString(StringDecoder.decode(new byte[]{}, 88));
        boolean resumable = inputData.getBoolean(StringDecoder.decode(new byte[]{}, 94), false);
        // Absent keys fall back to one thread and priority 1, as in DownloadRequest, to a taskId
        // of -1, and to wifiOnly true, unlike the false default of DownloadRequest.
        int threads = inputData.getInt(StringDecoder.decode(new byte[]{}, 169), 1);
        int priority = inputData.getInt(TextDecoder.decode(new byte[]{}, 161), 1);
        long taskId = inputData.getLong(StringDecoder.decode(new byte[]{}, 88), -1L);
        boolean wifiOnly = inputData.getBoolean(TextDecoder.decode(new byte[]{}, 206), true);
        String format = inputData.getString(TextDecoder.decode(new byte[]{}, 138));
        String fileName = inputData.getString(StringDecoder.decode(new byte[]{}, 201));

        ooo0O0oo(url, title, taskId, format, fileName, resumable, wifiOnly, threads, priority, callback);

        return callback;
    }

    /**
     * Static helpers expose the worker's fields and final native methods to other classes; each
     * forwards its arguments unchanged.
     */
    public static long getDownloadedBytes(DownloadWorker worker) {
        return worker.downloadedBytes;
    }

    public static void accessDownloadFile(DownloadWorker worker, String s, String outputFileName, boolean resumable,
            boolean wifiOnly) {
        worker.OOO0o0OO(s, outputFileName, resumable, wifiOnly);
    }

    public static Object accessEnqueueDownload(DownloadWorker worker, CallbackToFutureAdapter.Completer completer) {
        return worker.enqueueDownload(completer);
    }

    public static void accessHandleFailure(DownloadWorker worker, int statusCode, String taskStatus, boolean resumable) {
        worker.OOO0O0O(statusCode, taskStatus, resumable);
    }

    public static RandomAccessFile getOutputFile(DownloadWorker worker) {
        return worker.outputFile;
    }

    public static int getAttempts(DownloadWorker worker) {
        return worker.attempts;
    }

    /**
     * Returns the value it stored so the call can sit inside an expression.
     */
    public static RandomAccessFile setOutputFile(DownloadWorker worker, RandomAccessFile outputFile) {
        worker.outputFile = outputFile;
        return outputFile;
    }

    public static int setAttempts(DownloadWorker worker, int attempts) {
        worker.attempts = attempts;
        return attempts;
    }

    public static void accessWriteChunk(DownloadWorker worker, boolean resumable, String url, String outputFileName,
            int priority, int attempt, String title) {
        worker.oOOoOO(resumable, url, outputFileName, priority, attempt, title);
    }

    /**
     * WorkManager calls onStopped when the work is cancelled or its constraints stop holding; the
     * annotation silences lint's RestrictedApi check on this override.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public native void onStopped();

    public final native void OOO0o0OO(String s, String outputFileName, boolean resumable, boolean wifiOnly);

    public final native void oOOoOO(boolean resumable, String url, String outputFileName, int priority, int attempt, String title);

    public final native void OOO0O0O(int statusCode, String taskStatus, boolean resumable);

    public native void ooo0O0oo(String url, String title, long taskId, String format, String fileName, boolean resumable, boolean wifiOnly, int threads, int priority, Callback callback);

    public native void OOOOOo0(DownloadEvent event);
}
