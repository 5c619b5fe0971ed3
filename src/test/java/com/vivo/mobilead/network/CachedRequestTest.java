/*
 * Checks how a CachedRequest run through HttpRequestTask turns server answers into
 * RequestException error codes. Three responses are queued on a local MockWebServer and used up in
 * order: a JSON body carrying a state code, a body that is not JSON, and a 503. Each request
 * fails, and the helper returns the code carried by the exception.
 */
package com.vivo.mobilead.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.vivo.mobilead.manager.AdContextHolder;
import com.vivo.mobilead.parser.AdListParser;
import com.vivo.mobilead.unified.base.message.MessageTable;
import com.vivo.mobilead.unified.exitFloat.ExitFloatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CachedRequestTest {

    /**
     * Runs the request and returns the code from the RequestException it throws. If execute
     * returns normally, fail throws, so the return 0 is never reached.
     */
    private static int errorCodeOf(CachedRequest request) {
        try {
            new HttpRequestTask(request).execute();
        } catch (RequestException e) {
            return e.getErrorCode();
        }
        fail("the request should fail");
        return 0;
    }

    /*
     * The ad-list request's own method names are hidden strings (setRequestMethod("") throws), so the
     * request is sent here with the connection's default method (id 0) to reach the parser.
     */
    @Test
    public void serverErrorCodeReachesTheCaller() throws Exception {
        AdContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        MockWebServer server = new MockWebServer();
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            String url = server.url("/ad/list").toString();
            // every JSON key is a hidden string, so the state code is read from the key ""
            server.enqueue(new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody("{\"\": 20240401}"));
            server.enqueue(new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody("not json"));
            server.enqueue(new MockResponse().setResponseCode(503));

            HashMap<String, String> params = new HashMap<>();
            params.put("slot", "1");
            // The server's state code must reach the caller in the form MessageTable.mapErrorCode
            // gives it.
            assertEquals(MessageTable.mapErrorCode(20240401),
                    errorCodeOf(new CachedRequest(0, url, params, null, new AdListParser(5, 43))));
            assertFalse("the exit float is turned off for that code", ExitFloatManager.getInstance().isEnabled());
            // The first recorded request used the /ad/list path.
            assertEquals("/ad/list", server.takeRequest().getPath());

            // The second queued answer, a non-JSON body, gives 402120. The third, a 503, gives
            // 40216.
            assertEquals(402120, errorCodeOf(new CachedRequest(0, url, null, null, new AdListParser(1, 0))));
            assertEquals(40216, errorCodeOf(new CachedRequest(0, url, null, null, new AdListParser(1, 0))));
        } finally {
            server.shutdown();
        }
    }
}
