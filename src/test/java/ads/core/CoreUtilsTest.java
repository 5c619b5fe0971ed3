/*
 * Unit tests of small static helpers: unpacking gzip data, turning JSON into nested maps and
 * lists, and checking a URL's host against a list.
 */
package ads.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {

    @Test
    public void aGzippedBodyIsUnpackedAndABrokenOneGivesNull() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write("hello ad".getBytes("UTF-8"));
        gzip.close();

        // Real gzip output comes back as the original bytes, while three bytes with no gzip header
        // give null rather than an exception.
        assertArrayEquals("hello ad".getBytes("UTF-8"), GzipDecompressor.gunzip(bytes.toByteArray()));
        assertNull(GzipDecompressor.gunzip(new byte[]{1, 2, 3}));
    }

    @Test
    public void jsonIsTurnedIntoNestedMapsAndLists() throws Exception {
        // Objects become maps and arrays become lists at every depth, and numbers stay Integer, so
        // the int literals in the asserts compare equal after boxing.
        Map<String, Object> map = JsonUtils.toMap(new JSONObject("{\"a\":1,\"b\":{\"c\":[1,{\"d\":\"x\"}]}}"));

        assertEquals(1, map.get("a"));
        List<?> list = (List<?>) ((Map<?, ?>) map.get("b")).get("c");
        assertEquals(1, list.get(0));
        assertEquals("x", ((Map<?, ?>) list.get(1)).get("d"));
        assertEquals(2, map.size());
        assertTrue(JsonUtils.isEmptyJson(new JSONObject()));
    }

    @Test
    public void onlyUrlsOnAListedHostAreAllowed() {
        List<String> hosts = Arrays.asList("ads.example.org");

        // Only the host is matched, so path and query don't matter; another subdomain and an empty
        // string are both refused.
        assertTrue(UrlUtils.isHostAllowed("https://ads.example.org/a?b=1", hosts));
        assertFalse(UrlUtils.isHostAllowed("https://other.example.org/a", hosts));
        assertFalse(UrlUtils.isHostAllowed("", hosts));
    }
}
