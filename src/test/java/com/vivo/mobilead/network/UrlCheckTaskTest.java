/*
 * Tests UrlCheckTask, which downloads a URL into DiskCache and reports the outcome to a
 * TaskListener. The listener logs each outcome into events, so a test can check both the order and
 * the failure codes. setUp must initialise the context holder and the disk caches before any task
 * runs. It also starts a fresh local MockWebServer, which tearDown shuts down.
 */
package com.vivo.mobilead.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.cache2.DiskCache;
import com.vivo.mobilead.manager.AdContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class UrlCheckTaskTest {
    private MockWebServer server;
    private final List<String> events = new ArrayList<>();
    /**
     * Logs "ok", or "fail " plus the AdError code, in the order the calls arrive.
     */
    private final TaskListener listener = new TaskListener() {
        @Override
        public void onSuccess() {
            events.add("ok");
        }

        @Override
        public void onFailure(AdError error) {
            events.add("fail " + error.code);
        }
    };

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdContextHolder.getInstance().init(app);
        DiskCache.getInstance().initCaches(app);
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void preCachesAUrlOnce() throws Exception {
        server.enqueue(new MockResponse().setBody("video-bytes"));
        String url = server.url("/media/video.mp4").toString();

        // call returns 0 on success, and the served bytes are stored in the primary cache under
        // the URL.
        assertEquals(Integer.valueOf(0), new UrlCheckTask("tag", url, listener).call());
        assertTrue(DiskCache.getInstance().hasPrimary(url));
        assertArrayEquals("video-bytes".getBytes(), DiskCache.getInstance().readBytes(url));

        // Only one response was queued and the request count stays at 1, so this second success
        // came from the cache.
        assertEquals(Integer.valueOf(0), new UrlCheckTask("tag", url, listener).call());
        assertEquals("the second check uses the cache", 1, server.getRequestCount());
        assertEquals(List.of("ok", "ok"), events);
    }

    @Test
    public void triesThreeTimesThenFails() throws Exception {
        // One 500 answer is queued for each of three attempts. After they run out, call returns 1
        // and nothing is cached.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        String url = server.url("/media/broken.mp4").toString();

        assertEquals(Integer.valueOf(1), new UrlCheckTask("tag", url, listener).call());
        assertEquals(3, server.getRequestCount());
        assertFalse(DiskCache.getInstance().hasPrimary(url));

        // A null URL also fails, with its own code 402122, logged after the 40216 from the 500
        // answers.
        assertEquals(Integer.valueOf(1), new UrlCheckTask("tag", null, listener).call());
        assertEquals(List.of("fail 40216", "fail 402122"), events);
    }
}
