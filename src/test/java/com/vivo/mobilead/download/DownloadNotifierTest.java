/*
 * Checks that DownloadNotifier picks the large icon of its progress notification from DiskCache by
 * app name. Two PNGs of different sizes are cached under two names, two progress updates follow,
 * and the posted notification's icon width shows which image it carries.
 */
package com.vivo.mobilead.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.vivo.mobilead.cache2.DiskCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest {

    /**
     * Each image is size by size pixels, so its width identifies which one the notification
     * carries.
     */
    private static ByteArrayInputStream png(int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Test
    public void aNewIconKeyShowsItsCachedBitmap() {
        Application app = RuntimeEnvironment.getApplication();
        DiskCache.getInstance().initCaches(app);
        DiskCache.getInstance().putPrimary("Game one", png(4));
        DiskCache.getInstance().putPrimary("Game two", png(8));
        DownloadNotifier notifier = DownloadNotifier.getInstance();
        // the service name is a hidden string (""), so every name is answered with the notification service
        notifier.init(new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Whatever name is asked for, the notification service comes back, so the notifier
                // can post.
                return super.getSystemService(NOTIFICATION_SERVICE);
            }
        });
        try {
            notifier.updateProgress(10, "Game one", "http://127.0.0.1/apk/game.apk");
            notifier.updateProgress(20, "Game two", "http://127.0.0.1/apk/game.apk");
            NotificationManager manager = (NotificationManager) app.getSystemService(NotificationManager.class);
            BitmapDrawable icon = (BitmapDrawable) shadowOf(manager).getNotification(11).getLargeIcon().loadDrawable(app);
            // A width of 8 is Game two's image, which shows that the second update, with a new
            // name, replaced the icon from the first.
            assertEquals(8, icon.getBitmap().getWidth());
        } finally {
            // Cancelling in finally removes the notification even when an assertion fails.
            notifier.cancel();
        }
    }
}
