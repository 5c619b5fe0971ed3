/*
 * Tracks one ad app's download and install lifecycle. It starts, pauses, resumes or restarts the
 * download through DownloadManager, pushes label text and progress to the registered
 * DownloadButtons on the UI thread, and reports start, resume, status, failure and install events
 * through DownloadReporter. Most methods share the status field: onStatusChanged, updateStatus,
 * beginDownload and checkAndStart write it, getDisplayState refreshes it from DownloadUtils, and
 * onDownloadEvent branches on it to pick the next action. Once the APK is cached, startInstall
 * launches the system installer and schedules CheckTask after 3 seconds and CleanupTask after 10
 * minutes, which settle the install check and the final outcome. The task drops itself from
 * DownloadTaskManager when the install completes, when it is reset, or when retries run out.
 */
package com.vivo.mobilead.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.provider.ApkFileProvider;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.cache.ResourceCacheManager;
import com.vivo.mobilead.manager.AdContextHolder;
import com.vivo.mobilead.manager.AppStateManager;
import com.vivo.mobilead.unified.base.view.DownloadButton;
import com.vivo.mobilead.util.DownloadReporter;
import com.vivo.mobilead.util.FlagUtils;
import com.vivo.mobilead.util.HashUtils;
import com.vivo.mobilead.util.thread.BackgroundExecutor;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class AppDownloadTask {

    /**
     * Stays null if the constructor got null; the cache checks guard against that, while the
     * reporter calls pass it on as is.
     */
    private AdModel adItem;

    /**
     * Set by DownloadManager.start or DownloadUtils.findDownloadId; pause and resume treat 1 or
     * below as unknown and look it up again, and startDownloadTask treats -1 as no existing
     * download.
     */
    private long downloadId;

    private String packageName;
    private String title;
    /**
     * Raw download status; 1 is the idle value that isIdle and isReadyToStart test, other values
     * are classified with the Downloads.Impl helpers.
     */
    private int status = 1;
    private String downloadUrl;

    private String appId ;

    /**
     * Copy-on-write so the loops posted to the UI thread can iterate while other threads add,
     * remove or clear buttons, without ConcurrentModificationException.
     */
    final private CopyOnWriteArrayList<DownloadButton> listeners = new CopyOnWriteArrayList<>();
    /**
     * Counts timeoutTask runs since the last cancelDownload: runs one to four re-enqueue, the
     * fifth gives up.
     */
    final private AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Keep repeated download events from issuing the same resume, pause or restart twice;
     * onStatusChanged clears all three when the next status arrives.
     */
    final private AtomicBoolean resumeRequested = new AtomicBoolean(false);
    final private AtomicBoolean pauseRequested = new AtomicBoolean(false);
    final private AtomicBoolean restartRequested = new AtomicBoolean(false);

    private String deviceInfo;
    /**
     * 0 before install, 1 once startInstall launched the installer, 2 once the install completed;
     * getDisplayState maps these to 4, 6 and 7.
     */
    private int installMode = 0;
    /**
     * Starts at 9 and is overwritten by the event type in onDownloadEvent; passed to reportStart
     * and reportResume.
     */
    private int failCode = 9;
    private int progressType = 1;
    /**
     * Each of these three flags lets its report fire at most once per task instance.
     */
    private volatile boolean startReported = false;
    private volatile boolean failureReported = false;
    private volatile boolean installReported = false;
    /**
     * True when the APK was already cached at construction or after startInstall got through;
     * checkInstallState only launches the installer while it is false.
     */
    private boolean installStarted = false;
    private boolean installPending = false; // 是否已拉起安装页面
    private boolean installDialogShown = false;
    /**
     * Scheduled 15 seconds after beginDownload. Each run increments retryCount: on runs one to
     * four the count is 1 to 4 and the download is re-enqueued in the background; on the fifth the
     * count is 5, so labels are updated, the URL is toasted, and the task is made idle, cancelled
     * and unregistered.
     */
    private SafeRunnable timeoutTask = new SafeRunnable() {
        @Override
        public void safelyRun() {
            if (retryCount.incrementAndGet() <= 4) {
                retryEnqueue();
            } else {
                   BackgroundExecutor.runOnUiThread(new SafeRunnable() {
                       @Override
                       public void safelyRun() {
                           for (DownloadButton listener : listeners) {
                               listener.setInstallText(StringDecoderB.decode(new byte[]{}, 252));
                           }
                           showToast(downloadUrl);
                       }
                   });
                // Back to the idle value so isIdle and isReadyToStart accept a fresh start;
                // cancelDownload below also resets retryCount to 0.
                status = 1;
                cancelDownload();
                listeners.clear();
                DownloadTaskManager.getInstance().remove(appId);
            }
        }
    };
    /**
     * Both hold only a weak reference back to this task, so a pending delayed run does not keep a
     * discarded task in memory.
     */
    private Runnable cleanupTask = new CleanupTask(this);
    private Runnable checkTask = new CheckTask(this);

    /**
     * Called from startInstall: after 3 seconds checkTask closes the pending install check, after
     * 10 minutes cleanupTask decides between completed and reset.
     */
    private void scheduleTimeouts() {
        BackgroundExecutor.executeDelayed(checkTask,3 * 1000);
        BackgroundExecutor.executeDelayed(cleanupTask,10 * 60 * 1000);
    }

    /**
     * Copies the app fields from the ad; if the APK is already cached for this appId and size,
     * installStarted is set so checkInstallState will not launch the installer again.
     */
    public AppDownloadTask(AdModel adItem) {
        // A null ad leaves every field at its default, deviceInfo included.
        if (adItem == null) {
            return;
        }
        this.adItem = adItem;
        AdAppInfo adAppInfo = adItem.getAppInfo();
        if (adAppInfo != null) {
            packageName = adAppInfo.getPackageName();
            title = adAppInfo.getTitle();
            downloadUrl = adAppInfo.getDownloadUrl();
            appId = adAppInfo.getAppId();
            long cacheSize = adAppInfo.getCacheSize();
            boolean b = ResourceCacheManager.getInstance().isCached(AdContextHolder.getInstance().getContext(), appId, cacheSize);
            if (b){
                installStarted = true;
            }
        }
        deviceInfo = HashUtils.generate();
    }

    /**
     * Null and already-registered buttons are ignored, so each button gets each label update once.
     */
    public void addListener(DownloadButton listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(DownloadButton listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Refreshes package, title and URL but keeps the appId from construction, so cache and
     * download lookups keep using the original id.
     */
    public void setAdItem(AdModel adItem) {
        if (adItem == null || adItem.getAppInfo() == null) {
            return;
        }
        this.adItem = adItem;
        AdAppInfo adAppInfo = adItem.getAppInfo();
        packageName = adAppInfo.getPackageName();
        title = adAppInfo.getTitle();
        downloadUrl = adAppInfo.getDownloadUrl();
    }

    /**
     * True for idle, paused or successful status; running, pending and error states are not ready.
     */
    public boolean isReadyToStart() {
        return status == 1
                || Downloads.Impl.isStatusPause(status)
                || Downloads.Impl.isStatusSuccess(status);
    }

    /**
     * The flag is set before reporting, so a second call returns at once even if this report is
     * still in progress.
     */
    public void reportStart() {
        if (startReported) return;
        startReported = true;
        DownloadReporter.reportStart(adItem, failCode, progressType, deviceInfo);
    }

    public void reportInstall() {
        if (installReported) return;
        installReported = true;
        DownloadReporter.reportResult(adItem, 1, -1, deviceInfo);
    }

    /**
     * Only the first failure per task is reported; later codes are dropped.
     */
    public void reportFailure(int failureCode) {

        if (failureReported) return;
        failureReported = true;
        DownloadReporter.reportResult(adItem, 0, failureCode, deviceInfo);
    }

    /**
     * Refreshes status from DownloadUtils.queryStatus, then maps it to a display code. A cached
     * APK wins over the status: it returns 7, 6 or 4 by installMode. Example: not cached and
     * status paused gives 2; pending gives 8; anything unmatched falls through to 1, as does
     * success when installMode is outside 0 to 2.
     */
    public int getDisplayState() {
        status = DownloadUtils.queryStatus(appId);
        if (adItem != null && adItem.getAppInfo() != null) {
            AdAppInfo adAppInfo = adItem.getAppInfo();
            boolean b = ResourceCacheManager.getInstance().isCached(AdContextHolder.getInstance().getContext(), appId, adAppInfo.getCacheSize());
            if (b){
                if (installMode == 2) {
                    return 7;
                }else if (installMode == 1){
                    return 6;
                }else {
                    return 4;
                }
            }
        }
        if (Downloads.Impl.isStatusSuccess(status)) {
            // 成功 -> 按 installMode 显示
            if (installMode == 2) {
                return 7;
            } else if (installMode == 1) {
                return 6;
            } else if (installMode == 0) {
                return  4;
            }
        }else if (Downloads.Impl.isStatusError(status)){
            return 5 ;
        }else if (Downloads.Impl.isStatusPause(status)){
            return 2;
        }else if (status == Downloads.Impl.STATUS_PENDING) {
            return 8 ;
        }else if (Downloads.Impl.isDownloading(status)) {
            return 3;
        }
        return 1 ;
    }


    public boolean isIdle() {
        return status == 1;
    }

    /**
     * Clearing the three request flags first lets the next onDownloadEvent act again; running gets
     * one label, paused another, other statuses leave the labels unchanged.
     */
    public void onStatusChanged(int status) {
        restartRequested.set(false);
        resumeRequested.set(false);
        pauseRequested.set(false);
        this.status = status;
        BackgroundExecutor.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (status == Downloads.Impl.STATUS_RUNNING) {
                    for (DownloadButton listener : listeners) {
                        listener.setInstallText(StringDecoderB.decode(new byte[]{}, 157));
                    }
                } else if (Downloads.Impl.isStatusPause(AppDownloadTask.this.status)) {
                    for (DownloadButton listener : listeners) {
                        listener.setInstallText(StringDecoderA.decode(new byte[]{}, 248));
                    }
                }
            }
        });
    }

    /**
     * Works as a toggle driven by the current status: paused resumes, downloading pauses unless
     * type is 14, error shows a label, any other status restarts. Example: paused with
     * resumeRequested false sets the flag, stores type in failCode and resumes; a second event
     * before onStatusChanged does nothing.
     */
    public void onDownloadEvent(int type, int tips) {
        if (Downloads.Impl.isStatusPause(status)) {
            if (!resumeRequested.get() ) {
                resumeRequested.set(true);
                failCode = type;
                resumeDownload();
            }
        } else if (Downloads.Impl.isDownloading(status)) { /// 下载中
            if (type != 14) {
                if (!pauseRequested.get()) {
                    pauseRequested.set(true);
                    pauseDownload();
                }
            }
        } else if (Downloads.Impl.isStatusError(status)){ /// 下载错误
            BackgroundExecutor.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    for (DownloadButton listener : listeners) {
                        listener.setInstallText(StringDecoderA.decode(new byte[]{}, 166));
                    }
                }
            });
        } else {
            // Restart path: status drops to idle first, then startDownloadTask posts the lookup or
            // enqueue to the background.
            if (!restartRequested.get()) {

                status = 1;
                restartRequested.set(true);
                failCode = type;
                startDownloadTask();
                progressType = tips;
            }
        }
    }

    /**
     * Skipped once the APK is cached and status is success; the id lookup and manager call run off
     * the calling thread.
     */
    public void pauseDownload(){
        if (isInstalledAndComplete(status)){
            return;
        }
        BackgroundExecutor.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (downloadId <= 1) {
                    downloadId = DownloadUtils.findDownloadId(packageName,appId);
                }
                DownloadManager.getInstance().pause(downloadId);
            }
        });
    }

    public void resumeDownload(){
        if (isInstalledAndComplete(status)){
            return;
        }
        BackgroundExecutor.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (downloadId <= 1) {
                    downloadId = DownloadUtils.findDownloadId(packageName,appId);
                }
                DownloadManager.getInstance().resume(downloadId);
            }
        });
        // The resume report is sent right away on the calling thread, without waiting for the
        // background resume.
        DownloadReporter.reportResume(adItem,failCode, deviceInfo);
    }

    /**
     * Ignored while paused, so a late update cannot overwrite the paused state; otherwise stores
     * the status, refreshes labels and reports.
     */
    public void updateStatus(int status) {
        if (Downloads.Impl.isStatusPause(this.status)) { // 已经暂停 不显示这个进度
            return;
        }
        this.status = status;
        BackgroundExecutor.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (DownloadButton listener : listeners) {
                    listener.setInstallText(StringDecoderA.decode(new byte[]{}, 183));
                }
            }
        });
        DownloadReporter.reportStatus(adItem, deviceInfo);
    }

    /**
     * Buttons whose text already equals one decoded string are left alone; the rest get the
     * progress label. The percentage is integer: current 2500 of total 10000 gives 25. A total of
     * 0 or less skips the notifier so the division never runs, though labels are still updated.
     */
    public void updateProgress(final long current, final long total) {
        BackgroundExecutor.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (DownloadButton listener : listeners) {
                    String text = listener.getText().toString();
                    if (!StringDecoderA.decode(new byte[]{}, 2).equals(text)) {
                        listener.setInstallText(StringDecoderA.decode(new byte[]{}, 199));
                    }
                }
                if (total <= 0) {
                    return;
                }
                long progress = current * 100L / total;
                DownloadNotifier.getInstance()
                        .updateProgress(progress, title, appId);
            }
        });
    }

    /**
     * No-op on empty text or missing context; Toast needs a Looper thread, and the callers here
     * post to the UI thread.
     */
    public void showErrorToast(String message) {
        Context context = AdContextHolder.getInstance().getContext();
        if (TextUtils.isEmpty(message) || context == null) {
            return;
        }

        Toast.makeText(context, StringDecoderA.decode(new byte[]{}, 29) + message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(final String reason) {
        Context context = AdContextHolder.getInstance().getContext();
        if (TextUtils.isEmpty(reason) || context == null) {
            return;
        }

        Toast.makeText(context, reason + StringDecoderB.decode(new byte[]{}, 91), Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts enqueueDownload to a background thread; used by timeoutTask for retries.
     */
    public void retryEnqueue() {
        BackgroundExecutor.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                enqueueDownload();
            }
        });
    }

    /**
     * Checks both the file under realRedId and the cache for appId against the expected size; if
     * either fails, beginDownload restarts with an HTTP data error status and false is returned.
     * Otherwise the status is stored, the installer is launched only when AppStateManager reports
     * open, and the download entry is cancelled. Without an ad the check is skipped.
     */
    public boolean checkAndStart(int status,String realRedId ){
        if (adItem != null && adItem.getAppInfo() != null) {
            AdAppInfo adAppInfo = adItem.getAppInfo();
            long cacheSize = adAppInfo.getCacheSize();
            boolean b = ResourceCacheManager.getInstance().verifyFile(AdContextHolder.getInstance().getContext(), realRedId, cacheSize) && ResourceCacheManager.getInstance().verifyCache(AdContextHolder.getInstance().getContext(), appId, cacheSize);
            if (!b){
                beginDownload(Downloads.Impl.STATUS_HTTP_DATA_ERROR);
                return false;
            }
        }
        this.status = status;
        if (AppStateManager.getInstance().isOpen()) {
            startInstall();
        }
        cancelDownload();
        return true;
    }

    /**
     * Builds the request from the package name, a fixed value, the encoded appId, the integer 3
     * and the appId; any exception is swallowed, so downloadId keeps its previous value.
     */
    private void enqueueDownload() {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoderA.decode(new byte[]{}, 16), packageName);
            contentValues.put(StringDecoderA.decode(new byte[]{}, 48), StringDecoderA.decode(new byte[]{}, 77));
            contentValues.put(StringDecoderB.decode(new byte[]{}, 226), DownloadUtils.encodeName(appId));
            contentValues.put(StringDecoderB.decode(new byte[]{}, 71), Integer.valueOf(3));
            contentValues.put(StringDecoderB.decode(new byte[]{}, 204), appId);
            downloadId = DownloadManager.getInstance().start(contentValues);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the status, refreshes labels and cancels the notification, drops matching downloads
     * via cancelByHint, then arms timeoutTask to re-enqueue after 15 seconds.
     */
    public void beginDownload(int status) {
        this.status = status;
        BackgroundExecutor.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (DownloadButton listener : listeners) {
                    listener.setInstallText(StringDecoderA.decode(new byte[]{}, 64));
                }
                DownloadNotifier.getInstance().cancel();
            }
        });

        DownloadUtils.cancelByHint(appId);
        BackgroundExecutor.scheduleDelayed(timeoutTask,15 * 1000);
    }

    /**
     * Resetting retryCount lets a later timeoutTask cycle start over from zero; the manager cancel
     * runs in the background with the current downloadId, the notification cancel on the UI
     * thread.
     */
    public void cancelDownload() {
        retryCount.set(0);
        BackgroundExecutor.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                DownloadManager.getInstance().cancel(downloadId);
            }
        });
        BackgroundExecutor.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                DownloadNotifier.getInstance().cancel();
            }
        });
    }

    /**
     * Acts only while an install page is pending; it removes checkTask and reports the check with
     * 1, while the CheckTask path reports 0, so at most one of the two reports fires per pending
     * period.
     */
    public void cancelCheck() {
        if (!installPending) {
            return;
        }
        installPending = false;
        BackgroundExecutor.removeCallbacks(checkTask);
        DownloadReporter.reportInstallCheck(adItem,1);
    }

    /**
     * Clearing installPending first means a still-queued CheckTask reports nothing. Installed
     * means completion; otherwise a cached APK with no installer launched yet triggers
     * startInstall.
     */
    public void checkInstallState() {
        installPending = false;
        if (FlagUtils.isAppInstalled(AdContextHolder.getInstance().getContext(), appId)) {
            onInstallComplete();
        } else {
            if (adItem != null && adItem.getAppInfo() != null) {
                AdAppInfo adAppInfo = adItem.getAppInfo();
                boolean b = ResourceCacheManager.getInstance().isCached(AdContextHolder.getInstance().getContext(), appId, adAppInfo.getCacheSize());
                if (b && !installStarted) {
                    startInstall();
                }
            }
        }
    }

   /**
    * Labels update on the UI thread; the install result is reported once via installDialogShown,
    * installMode 2 makes getDisplayState return 7, and the task unregisters itself.
    */
   private void onInstallComplete() {
       BackgroundExecutor.runOnUiThread(new SafeRunnable() {
           @Override
           public void safelyRun() {
               for (DownloadButton listener : listeners) {
                   listener.setInstallText(StringDecoderB.decode(new byte[]{}, 199));
               }
           }
       });
        if (!installDialogShown) {
            installDialogShown = true;
            DownloadReporter.reportInstallResult(adItem, /*installed*/1);
        }
        installMode = 2;
        listeners.clear();
        DownloadTaskManager.getInstance().remove(appId);
    }
    /**
     * Android 7.0 (API 24) and up reject file URIs passed to other apps, so those levels use a
     * content URI. An exception is swallowed after status, installMode and installPending are set,
     * leaving installStarted false and no timeouts scheduled.
     */
    public void startInstall() {
        try {
            status = Downloads.Impl.STATUS_SUCCESS;
            String path = DownloadUtils.getCachePath(AdContextHolder.getInstance().getContext(), appId);
            BackgroundExecutor.runOnUiThread(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    for (DownloadButton listener : listeners) {
                    listener.setInstallText(StringDecoderB.decode(new byte[]{}, 160));
                    }
                }
            });
            DownloadReporter.reportInstallStart(adItem);
            installMode = 1;
            installPending = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installApk(AdContextHolder.getInstance().getContext(), path);
            } else {
                launchInstaller(AdContextHolder.getInstance().getContext(), path);
            }
            scheduleTimeouts();

            installStarted = true;
        }catch (Exception e){

        }
    }

    /**
     * Builds a file URI by prefixing the path; FLAG_ACTIVITY_NEW_TASK is needed to start an
     * activity from a non-Activity context.
     */
    private void launchInstaller(Context context, String path) {
        Intent intent = new Intent(StringDecoderA.decode(new byte[]{}, 166));
        Uri uri = Uri.parse(StringDecoderA.decode(new byte[]{}, 139) + path);

        intent.setDataAndType(uri, StringDecoderB.decode(new byte[]{}, 66));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The content URI comes from ApkFileProvider with an authority of the host package name plus a
     * suffix; the read grant lets the installer open the file.
     */
    public void installApk(Context context, String path) {
        Uri apk7FileUri = ApkFileProvider.getUriForFile(context, context.getPackageName() + StringDecoderB.decode(new byte[]{}, 52), new File(path));
        Intent install = new Intent(StringDecoderB.decode(new byte[]{}, 52));
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(apk7FileUri, StringDecoderB.decode(new byte[]{}, 243));
        context.startActivity(install);
    }


    /**
     * True only when the APK is cached for appId at the expected size and the given status is
     * success; false when there is no ad.
     */
    public boolean isInstalledAndComplete( int status) {
        boolean b = false;
        if (adItem != null && adItem.getAppInfo() != null) {
            AdAppInfo adAppInfo = adItem.getAppInfo();
            b = ResourceCacheManager.getInstance().isCached(AdContextHolder.getInstance().getContext(), appId, adAppInfo.getCacheSize());
        }
        return b && Downloads.Impl.isStatusSuccess(status);
    }

    /**
     * Runs in the background: an existing id is resumed and marked running, which also clears the
     * request flags; otherwise installDialogShown is cleared so a later install result is reported
     * again, a new download is enqueued and the URL is toasted.
     */
    public void startDownloadTask() {
        BackgroundExecutor.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                downloadId = DownloadUtils.findDownloadId(packageName,appId);
                if (downloadId != -1L) {
                    resumeDownload();
                    onStatusChanged(Downloads.Impl.STATUS_RUNNING);
                } else {
                    installDialogShown = false;
                    enqueueDownload();
                   BackgroundExecutor.runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           showErrorToast(downloadUrl);
                       }
                   });

                }
            }
        });
    }

    /**
     * Returns installMode to 0, updates labels, reports the install result as 0 and unregisters
     * the task.
     */
    private void resetState() {
        installMode = 0;
       BackgroundExecutor.runOnUiThread(new SafeRunnable() {
           @Override
           public void safelyRun() {
               for (DownloadButton listener : listeners) {
                   listener.setInstallText(StringDecoderB.decode(new byte[]{}, 37));
               }
           }
       });
        DownloadReporter.reportInstallResult(adItem,0);
        listeners.clear();
        DownloadTaskManager.getInstance().remove(appId);
    }

    /**
     * Runs from CheckTask three seconds after startInstall; it reports the check as 0 only if
     * cancelCheck or checkInstallState has not already cleared installPending.
     */
    private void removeTimeoutTask(CheckTask r) {
        BackgroundExecutor.removeCallbacks(r);
        if (!installPending) {
            return;
        }
        installPending = false;
        DownloadReporter.reportInstallCheck(adItem,0);
    }

    /**
     * Runs from CleanupTask ten minutes after startInstall: an installed app is marked success and
     * completed, otherwise the task goes idle and is reset.
     */
    private void finishTask(Runnable r) {
        BackgroundExecutor.removeCallbacks(r);
        if (FlagUtils.isAppInstalled(AdContextHolder.getInstance().getContext(), appId)) {
            status = Downloads.Impl.STATUS_SUCCESS;
            onInstallComplete();
        } else {
            status = 1;
            resetState();
        }
    }

    /**
     * Holds the task weakly; if it was already collected the run does nothing.
     */
    public static class CheckTask extends SafeRunnable {

        private WeakReference<AppDownloadTask> taskRef;

        public CheckTask(AppDownloadTask task) {
            this.taskRef = new WeakReference<>(task);
        }

        @Override
        public void safelyRun() {
            AppDownloadTask task = taskRef.get();
            if (task == null) {
                return;
            }
            task.removeTimeoutTask(this);
        }
    }

    /**
     * Same weak-reference pattern as CheckTask, but it hands over to finishTask.
     */
    public static class CleanupTask extends SafeRunnable{
        private WeakReference<AppDownloadTask> taskRef;
        public CleanupTask(AppDownloadTask task) {
            this.taskRef = new WeakReference<>(task);
        }
        @Override
        public void safelyRun() {
            AppDownloadTask task = taskRef.get();
            if (task == null) {
                return;
            }
            task.finishTask(this);
        }
    }

}
