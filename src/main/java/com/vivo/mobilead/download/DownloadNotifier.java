/*
 * Shows one progress notification for one download at a time. A lazily created singleton keeps the
 * notification manager and context that init stores, and updateProgress does nothing until init
 * has run. The first url to call updateProgress owns the notification, and calls for other urls
 * are ignored until cancel clears the owner. On its first call updateProgress creates the channel
 * (API 26 and up) and the builder. It then refreshes the large icon when the icon key changes and
 * posts the notification under the fixed id 11, which cancel also uses.
 */
package com.vivo.mobilead.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobad.R;
import com.vivo.mobilead.cache2.DiskCache;
import com.vivo.mobilead.util.BitmapUtils;

import strings.StringDecoder;
import strings.TextDecoder;

public class DownloadNotifier {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile DownloadNotifier instance;
    private NotificationManager notificationManager;
    private NotificationChannel channel;
    private Notification.Builder builder;
    private Bitmap largeIcon;
    private Context context;
    private String iconKey;
    /**
     * An empty string means no download owns the notification, so the next url to report progress
     * claims it.
     */
    private String owner = "";

    private DownloadNotifier() {
    }

    public static DownloadNotifier getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 39));
        this.context = context;
    }

    public void updateProgress(float progress, String iconKey, String url) {
        if (notificationManager == null || context == null) {
            return;
        }
        // only the download that currently owns the notification may update it
        if (TextUtils.isEmpty(owner)) {

        } else if (owner.equals(url)) {

        } else {
            return;
        }
        // Claims or confirms ownership: if url A is showing, calls for url B return early until
        // cancel resets the owner.
        owner = url;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.O) {
            // Channel and builder are created once per instance and reused, so later updates only
            // change the title, progress and icon.
            if (channel == null) {
                channel = new NotificationChannel(TextDecoder.decode(new byte[]{}, 222),
                        StringDecoder.decode(new byte[]{}, 15), NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(TextDecoder.decode(new byte[]{}, 100));
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (builder == null) {
            if (sdkVersion >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(context, StringDecoder.decode(new byte[]{}, 82));
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setAutoCancel(false).setOngoing(false)
                    .setSmallIcon(R.drawable.vivo_module_ad_download)
                    .setPriority(Notification.PRIORITY_DEFAULT);
        }
        // The icon is reloaded only for a non-empty key that differs from the stored one, so
        // repeated updates with the same key skip the disk cache.
        if (!TextUtils.isEmpty(iconKey) && !iconKey.equals(this.iconKey)) {
            this.iconKey = iconKey;
            largeIcon = DiskCache.getInstance().getBitmap(this.iconKey);
            builder.setLargeIcon(largeIcon);
        }
        // A cache miss leaves largeIcon null, so each update retries the cache and then falls back
        // to a bitmap loaded through BitmapUtils.
        if (largeIcon == null) {
            largeIcon = DiskCache.getInstance().getBitmap(this.iconKey);
            if (largeIcon == null) {
                largeIcon = BitmapUtils.loadBitmap(context, TextDecoder.decode(new byte[]{}, 181));
            }
            builder.setLargeIcon(largeIcon);
        }
        if (builder != null && notificationManager != null) {
            // Progress is truncated, not rounded: 42.9 shows and draws as 42 against a maximum of
            // 100.
            builder.setContentTitle(TextDecoder.decode(new byte[]{}, 188) + (int) progress
                    + StringDecoder.decode(new byte[]{}, 146));
            builder.setProgress(100, (int) progress, false);

            Notification notification = builder.build();
            // A fixed id makes each update replace the previous notification rather than add a new
            // one.
            notificationManager.notify(11, notification);
        }
    }

    public void cancel() {
        if (notificationManager != null) {
            notificationManager.cancel(11);
        }
        // Clears ownership so any url may claim the notification next.
        owner = "";
    }
}
