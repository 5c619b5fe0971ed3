/*
 * Checks that data sources from CacheDataSourceFactory copy the bytes they read into the app's
 * cache directory as .span files and later serve them from there. The test writes a 10000-byte
 * file and reads it fully through one data source. It then confirms that span files exist, deletes
 * the file, and reads it again through a new data source. AdContextHolder is initialised and an
 * external dir is added before the factory is built.
 */
package com.vivo.ad.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.vivo.google.android.exoplayer3.upstream.DataSource;
import com.vivo.mobilead.manager.AdContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CacheDataSourceFactoryTest {

    /**
     * Opens at position 0 and reads chunks of at most 4096 bytes until length bytes are collected
     * or read returns -1 at the end of the data. For 10000 bytes that is 4096, 4096, then 1808.
     * The source is closed afterwards.
     */
    private static byte[] read(DataSource source, Uri uri, int length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.open(uri, 0);
        byte[] buffer = new byte[4096];
        int n;
        while (out.size() < length && (n = source.read(buffer, 0, Math.min(buffer.length, length - out.size()))) != -1) {
            out.write(buffer, 0, n);
        }
        source.close();
        return out.toByteArray();
    }

    @Test
    public void videoBytesAreCachedInTheAppCacheAndServedFromThereLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdContextHolder.getInstance().init(app);
        ShadowEnvironment.addExternalDir("sdcard");
        File video = new File(app.getFilesDir(), "ad.mp4");
        byte[] body = new byte[10000];
        for (int i = 0; i < body.length; i++) {
            // Fills the file with a varying pattern, i * 7 cast to a byte, so the comparison
            // checks content and not just length.
            body[i] = (byte) (i * 7);
        }
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(body);
        }
        Uri uri = Uri.fromFile(video);
        CacheDataSourceFactory factory = new CacheDataSourceFactory(app, "test-agent");

        assertArrayEquals(body, read(factory.createDataSource(), uri, body.length));
        File[] spans = app.getCacheDir().listFiles((dir, name) -> name.endsWith(".span"));
        assertTrue("the bytes read were written to the cache", spans != null && spans.length > 0);

        // the source is gone: a new data source still plays the video from the cache
        assertTrue(video.delete());
        assertArrayEquals(body, read(factory.createDataSource(), uri, body.length));
    }
}
