/*
 * Covers two disk caches. DiskCache keeps downloads by URL, stored from a stream and read back as
 * bytes, as a file and as a length. DiskLruCache is driven directly through edit, commit, get and
 * abort to show its size limit, its eviction order and that committed entries survive a close and
 * reopen.
 */
package com.vivo.mobilead.cache2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void storesAndReadsBackAFileByUrl() {
        Application app = RuntimeEnvironment.getApplication();
        DiskCache cache = DiskCache.getInstance();
        cache.initCaches(app);
        String url = "http://127.0.0.1/ad/image.png";
        // Casting i to byte cycles through every byte value, so a reordered or cut-off read fails
        // the array comparison.
        byte[] body = new byte[20000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }

        assertFalse(cache.hasPrimary(url));
        assertTrue(cache.putPrimary(url, new ByteArrayInputStream(body)));
        assertTrue(cache.hasPrimary(url));
        assertArrayEquals(body, cache.readBytes(url));
        File file = cache.getCacheFile(url);
        assertNotNull(file);
        assertEquals(body.length, file.length());
        assertEquals(body.length, cache.getLength(url));

        List<byte[]> results = new ArrayList<>();
        // An empty URL is answered through the callback with null data, exactly once, before the
        // call returns.
        cache.fetchBytesAsync("", 1, (u, data) -> results.add(data));
        assertEquals("an empty url is answered once, with null", 1, results.size());
        assertNull(results.get(0));
    }

    private static void write(DiskLruCache cache, String key, String value) throws Exception {
        DiskLruCache.Editor editor = cache.edit(key);
        // Index 0 is the only value slot, because the cache below is opened with one value per
        // entry; commit is what makes the written value visible.
        try (OutputStream out = editor.newOutputStream(0)) {
            out.write(value.getBytes(StandardCharsets.US_ASCII));
        }
        editor.commit();
    }

    @Test
    public void lruCacheEvictsOldestAndSurvivesReopen() throws Exception {
        File dir = tmp.newFolder();
        // With a limit of 10 bytes, two 4-byte entries fit (8 bytes), but a third makes 12, so one
        // of them has to go.
        DiskLruCache cache = DiskLruCache.open(dir, 1, 1, 10);
        write(cache, "a", "aaaa");
        write(cache, "b", "bbbb");
        // Reading a marks it as most recently used, which leaves b as the oldest entry; the
        // snapshot is closed so it holds no open streams.
        DiskLruCache.closeSnapshot(cache.get("a"));
        write(cache, "c", "cccc");
        assertNull("least recently used entry is evicted", cache.get("b"));
        // Eviction also deletes the entry's file, which is named key dot index.
        assertFalse(new File(dir, "b.0").exists());
        assertEquals(8, cache.size());

        // An aborted edit leaves nothing behind, so d is absent after the reopen.
        DiskLruCache.Editor aborted = cache.edit("d");
        aborted.newOutputStream(0).close();
        aborted.abort();
        cache.close();

        // Reopening rebuilds the entries and the total size from what the first instance left in
        // the directory: a with 4 bytes, c, and 8 bytes in all.
        DiskLruCache reopened = DiskLruCache.open(dir, 1, 1, 10);
        DiskLruCache.Snapshot snapshot = reopened.get("a");
        assertNotNull(snapshot);
        assertEquals(4, snapshot.getLength(0));
        snapshot.close();
        assertNotNull(reopened.getFile("c", 0));
        assertNull(reopened.get("d"));
        assertEquals(8, reopened.size());
    }
}
