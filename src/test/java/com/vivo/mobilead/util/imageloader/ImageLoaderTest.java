/*
 * Checks ImageLoader against a local MockWebServer. A picture is downloaded once, written to the
 * disk cache and handed to the callback as bytes and a file, and a later load of the same URL is
 * answered from the cache. A second caller during a slow download shares the one request, while
 * empty URLs and HTTP errors come back through onLoadFailed with an error code. setUp initialises
 * AdContextHolder and the DiskCache before any load, and each test gets a fresh server.
 */
package com.vivo.mobilead.util.imageloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.mobilead.cache2.DiskCache;
import com.vivo.mobilead.manager.AdContextHolder;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private MockWebServer server;

    /** Waits for one answer of the loader. */
    private static class Result extends ImageLoadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        byte[] bytes;
        File file;
        VivoAdError error;

        @Override
        public void onGifLoaded(String url, byte[] bytes, File file) {
            this.bytes = bytes;
            this.file = file;
            done.countDown();
        }

        @Override
        public void onLoadFailed(VivoAdError error) {
            this.error = error;
            done.countDown();
        }

        Result await() throws InterruptedException {
            assertTrue("loader answered", done.await(15, TimeUnit.SECONDS));
            return this;
        }
    }

    /**
     * Fills the picture with i * 7 cut to a byte, so values wrap: at i = 37, 259 becomes 3, which
     * gives a body with varied values.
     */
    private static byte[] body(int size) {
        byte[] body = new byte[size];
        for (int i = 0; i < size; i++) {
            body[i] = (byte) (i * 7);
        }
        return body;
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdContextHolder.getInstance().init(app);
        DiskCache.getInstance().initCaches(app);
        server = new MockWebServer();
        // Port 0 lets the system pick a free port, which server.url then uses when building URLs.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadsAPictureIntoTheCacheAndHandsItOn() throws Exception {
        byte[] picture = body(3000);
        server.enqueue(new MockResponse().setBody(new Buffer().write(picture)));
        String url = server.url("/ad/picture.gif").toString();

        Result result = new Result();
        ImageLoader.getInstance().load(url, result);
        result.await();

        assertNull(result.error);
        // the hidden suffix checks are "" here, so every picture is handed on as GIF bytes
        assertArrayEquals(picture, result.bytes);
        assertEquals(picture.length, result.file.length());
        // One request for the first load; the repeated load below must leave the count at 1.
        assertEquals(1, server.getRequestCount());
        assertEquals("/ad/picture.gif", server.takeRequest().getPath());
        assertTrue(DiskCache.getInstance().hasPrimary(url));

        Result again = new Result();
        ImageLoader.getInstance().load(url, again);
        assertArrayEquals("a cached picture is not fetched again", picture, again.await().bytes);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void reportsLoadErrors() throws Exception {
        Result empty = new Result();
        ImageLoader.getInstance().load("", empty);
        // An empty URL fails with one code; the 404 below fails with another and hands on no
        // bytes.
        assertEquals(40219, empty.await().error.getCode());

        server.enqueue(new MockResponse().setResponseCode(404));
        Result missing = new Result();
        ImageLoader.getInstance().load(server.url("/ad/missing.png").toString(), missing);
        assertEquals(40214, missing.await().error.getCode());
        assertNull(missing.bytes);
    }

    @Test
    public void secondCallerOfAUrlJoinsTheRunningLoad() throws Exception {
        byte[] picture = body(500);
        // The 1.5 s body delay and the 300 ms pause below make the second load arrive while the
        // first is still downloading.
        server.enqueue(new MockResponse().setBody(new Buffer().write(picture))
                .setBodyDelay(1500, TimeUnit.MILLISECONDS));
        String url = server.url("/ad/slow.png").toString();

        Result first = new Result();
        Result second = new Result();
        ImageLoader.getInstance().load(url, first);
        Thread.sleep(300);
        ImageLoader.getInstance().load(url, second);

        assertArrayEquals(picture, first.await().bytes);
        assertArrayEquals(picture, second.await().bytes);
        // Both callers get the same bytes from a single server request.
        assertEquals(1, server.getRequestCount());
    }
}
