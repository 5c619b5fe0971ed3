/*
 * Checks that the JS bridge parses each message a page sends and passes it to the listener as a
 * JsonConfig. It also checks that messages which do not parse, or which arrive with no listener
 * set, reach nobody. A Recorder stands in for the listener: it logs each call under the bridge
 * method's name and keeps the last config, so a test can check both the order of calls and the
 * params that arrived.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /**
     * Maps each listener method back to the bridge method that should trigger it, so calls reads
     * in bridge terms; last is overwritten on every call.
     */
    private static class Recorder implements JsBridge.JsBridgeListener {
        final List<String> calls = new ArrayList<>();
        JsonConfig last;

        private void record(String name, JsonConfig config) {
            calls.add(name);
            last = config;
        }

        @Override public void setVideoState2(JsonConfig c) { record("setVideoState", c); }
        @Override public void sendTrack2(JsonConfig c) { record("sendTrack", c); }
        @Override public void registerVideoStateChange2(JsonConfig c) { record("registerVideoStateChange", c); }
        @Override public void requestVideoCallback2(JsonConfig c) { record("requestVideoCallback", c); }
        @Override public void adsConvert2(JsonConfig c) { record("adsConvert", c); }
        @Override public void registerVisibilityStateChange2(JsonConfig c) { record("registerVisibilityStateChange", c); }
        @Override public void getAdsData2(JsonConfig c) { record("getAdsData", c); }
        @Override public void closeWebview2(JsonConfig c) { record("closeWebview", c); }
    }

    /** A page's call through the JS interface reaches the WebView's listener with its params and callback. */
    @Test
    public void pageCallReachesListenerWithParams() throws Exception {
        JsBridge bridge = new JsBridge();
        Recorder recorder = new Recorder();
        bridge.setListener(recorder);
        // the message's keys are hidden strings that come back "": the page's fields sit under ""
        JSONObject params = new JSONObject().put("state", 1);
        String message = new JSONObject().put("", params).toString();

        // Two calls in order: calls must end as setVideoState then sendTrack, and last holds the
        // second message's config, whose state is 1.
        bridge.setVideoState(message);
        bridge.sendTrack(message);

        assertEquals(2, recorder.calls.size());
        assertEquals("sendTrack", recorder.calls.get(1));
        assertNotNull(recorder.last.getParams());
        assertEquals(1, recorder.last.getParams().optInt("state"));
    }

    @Test
    public void malformedMessageIsDropped() {
        JsBridge bridge = new JsBridge();
        Recorder recorder = new Recorder();
        bridge.setListener(recorder);

        // Invalid JSON, an empty string and, once the listener is cleared, even valid JSON must
        // all leave the recorder untouched, so last stays null.
        bridge.adsConvert("{not json");
        bridge.closeWebview("");
        bridge.setListener(null);
        bridge.getAdsData("{}");

        assertEquals(0, recorder.calls.size());
        assertNull(recorder.last);
    }
}
