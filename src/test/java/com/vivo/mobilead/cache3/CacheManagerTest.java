/*
 * Tests the media cache against a local MockWebServer: each test queues response bodies, asks
 * CacheManager to download a URL, waits for the listener to report 100 percent, then checks the
 * cached file, the server's request count and what fetch, readString, evict and clear return.
 * Before each test, setUp starts a fresh server and initialises the shared singleton with 2 and
 * 1024 * 1024; the first test shows that at most two files are kept. tearDown stops the server.
 */
package com.vivo.mobilead.cache3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.vivo.mobilead.diskcache.CacheListener;
import com.vivo.mobilead.diskcache.CacheResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    private MockWebServer server;
    private CacheManager manager;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the storage check asks for the external storage volume
        ShadowEnvironment.addExternalDir(new File(app.getFilesDir(), "sdcard").getPath());
        server = new MockWebServer();
        // Port 0 lets the system choose a free port, and server.url builds every address from it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        manager = CacheManager.getInstance();
        manager.init(app, 2, 1024 * 1024);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Blocks until the listener reports 100 percent and returns the file it was given, failing if
     * that takes more than 10 seconds. The one-element array holds the file because a lambda
     * cannot assign a local variable.
     */
    private static File cache(CacheManager manager, String url) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        File[] file = new File[1];
        manager.request(url, (cacheFile, u, percent) -> {
            if (percent == 100) {
                file[0] = cacheFile;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return file[0];
    }

    @Test
    public void cachesMediaAndEvictsTheOldest() throws Exception {
        String first = server.url("/v/1.mp4").toString();
        String second = server.url("/v/2.mp4").toString();
        String third = server.url("/v/3.mp4").toString();
        for (int i = 1; i <= 3; i++) {
            server.enqueue(new MockResponse().setBody("video " + i));
        }

        // Before anything is cached, readString returns the URL unchanged; after the download it
        // returns the file's Uri.
        assertEquals(first, manager.readString(first));
        File file = cache(manager, first);
        assertEquals("video 1", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(Uri.fromFile(file).toString(), manager.readString(first));
        CacheResponse response = manager.fetch(first);
        assertNotNull(response);
        assertEquals(file, response.file);

        assertEquals("a cached url is handed out without a request", file, cache(manager, first));
        // A count of one proves the second cache call was answered from disk.
        assertEquals(1, server.getRequestCount());

        // Setting the first file's time back a minute makes it the oldest, so it is the one
        // dropped when the third file goes over the two-file limit.
        file.setLastModified(System.currentTimeMillis() - 60_000);
        cache(manager, second);
        cache(manager, third);
        assertNull("two files at most: the oldest went", manager.fetch(first));
        assertNotNull(manager.fetch(third));

        manager.evict(third);
        assertNull(manager.fetch(third));
        manager.clear();
        assertNull(manager.fetch(second));
    }

    @Test
    public void aUrlAskedForAgainWhileItDownloadsIsFetchedOnce() throws Exception {
        String url = server.url("/v/slow.mp4").toString();
        for (int i = 0; i < 2; i++) {
            // At 4 bytes every 100 ms, the 15-byte body takes about 400 ms, so the second request
            // arrives while the first is still downloading. A second response is queued, so a
            // duplicate fetch would show up in the request count instead of hanging.
            server.enqueue(new MockResponse().setBody("preloaded video").throttleBody(4, 100, TimeUnit.MILLISECONDS));
        }
        // The count of 2 needs both requests' listeners to be told of completion, not just the one
        // that started the download.
        CountDownLatch done = new CountDownLatch(2);
        CacheListener listener = (cacheFile, u, percent) -> {
            if (percent == 100) {
                done.countDown();
            }
        };

        manager.request(url, listener);
        manager.request(url, listener);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1, server.getRequestCount());
        assertEquals("preloaded video",
                new String(Files.readAllBytes(manager.fetch(url).file.toPath()), StandardCharsets.UTF_8));
    }
}
