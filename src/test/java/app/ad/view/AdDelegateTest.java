/*
 * Tests that AdDelegate forwards player calls to the container it wraps and turns AdMessage codes
 * sent through that container's event handler into AdViewListener and VideoCallback calls.
 * Container logs the calls it receives and Events logs the listener calls, so each test compares
 * both logs with the expected order. The second test shows that video messages are dropped until
 * load supplies a video callback, and that messages lacking a required parameter are skipped.
 */
package app.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import event.AdEventHandler;
import event.AdHost;
import event.AdMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import media.AdCallback;
import request.AdRequestParams;
import videoerror.AdError2;

@RunWith(RobolectricTestRunner.class)
public class AdDelegateTest {

    /** The SDK's self-render container, as far as AdDelegate uses it. */
    static class Container implements AdContainer, AdHost {
        /**
         * Both tests read this right after building the delegate and setting its listener, with no
         * other setup, so the handler is in place by then.
         */
        AdEventHandler handler;
        final List<String> calls = new ArrayList<String>();

        @Override public void setEventHandler(AdEventHandler handler) { this.handler = handler; }
        @Override public int getVideoDuration() { return 30; }
        @Override public int getVideoPosition() { return 0; }
        @Override public void setAdListener(AdListener l) { }
        @Override public int getAdStatus() { return 1; }
        @Override public void play() { calls.add("play"); }
        @Override public void seekTo(int t) { calls.add("seek" + t); }
        @Override public boolean isPlaying() { return false; }
        @Override public void load(HardwareCheckLayout rootView, AdCallback c, VideoCallback v) { calls.add("load"); }
        @Override public void destroy() { }
        @Override public String getDesc() { return null; }
        @Override public String getIconUrl() { return null; }
        @Override public String getImgUrl() { return null; }
        @Override public String getTitle() { return "title"; }
        @Override public void pause() { }
        @Override public void setMuted(boolean b) { }
        @Override public void render(Context context, AdRequestParams adParams, FrameLayout.LayoutParams rootLP, List<View> clickViews) { }
        @Override public void unusedHook() { }
        @Override public void resume() { }
        @Override public List<String> getTags() { return null; }
        @Override public Map<String, Object> getExtras() { return null; }
        @Override public int getType() { return 0; }
        @Override public boolean isValid() { return true; }
        @Override public void onStateChanged(int state) { calls.add("state" + state); }
    }

    /**
     * One object serves as both the ad listener and the video callback passed to load, so a single
     * list shows the order of calls across both interfaces.
     */
    static class Events extends AdViewListener implements VideoCallback {
        final List<String> calls = new ArrayList<String>();

        /**
         * Logs the view's tag so the test can tell that the view carried by message 105 is the one
         * passed through.
         */
        @Override public void onViewReady(View view) { calls.add("view:" + view.getTag()); }
        @Override public void onADExposed() { calls.add("exposed"); }
        @Override public void onADError(AdError2 error) { calls.add("error" + error.getCode()); }
        @Override public void onADStatusChanged() { calls.add("status"); }
        @Override public void onVideoInit() { calls.add("init"); }
        @Override public void onVideoLoading() { }
        @Override public void onVideoLoaded(int duration) { calls.add("loaded" + duration); }
        @Override public void onVideoReady() { }
        @Override public void onVideoStart() { calls.add("start"); }
        @Override public void onVideoStop() { }
        @Override public void onVideoPause() { }
        @Override public void onVideoResume() { }
        @Override public void onVideoCompleted() { calls.add("completed"); }
        @Override public void onVideoClicked() { }
        @Override public void onVideoError(AdError2 error) { calls.add("videoError" + error.getCode()); }
    }

    @Test
    public void forwardsCallsAndTurnsContainerEventsIntoListenerCalls() {
        Container container = new Container();
        AdDelegate delegate = new AdDelegate(container);
        Events events = new Events();
        delegate.setAdListener(events);
        HardwareCheckLayout root = new HardwareCheckLayout(RuntimeEnvironment.getApplication());
        // events is passed as the VideoCallback here; the 2xx video messages below only reach it
        // because load has run.
        delegate.load(root, null, events);
        delegate.play();
        delegate.seekTo(5);
        delegate.onStateChanged(2);
        View clicked = new View(RuntimeEnvironment.getApplication());
        clicked.setTag("cta");

        // Going by the expected list: 103 gives exposed, 105 with a view gives onViewReady, 107
        // with a code gives onADError, 201 with a duration gives onVideoLoaded, 202 gives
        // onVideoStart and 207 with a code gives onVideoError, while 999 produces nothing.
        container.handler.onEvent(new AdMessage(103));
        container.handler.onEvent(new AdMessage(105, clicked));
        container.handler.onEvent(new AdMessage(107, 4001));
        container.handler.onEvent(new AdMessage(201, 30));
        container.handler.onEvent(new AdMessage(202));
        container.handler.onEvent(new AdMessage(207, 5002));
        container.handler.onEvent(new AdMessage(999));

        // Forwarded calls reach the container in call order, with their arguments kept, as in
        // seek5 and state2.
        assertEquals(java.util.Arrays.asList("load", "play", "seek5", "state2"), container.calls);
        assertEquals(java.util.Arrays.asList("exposed", "view:cta", "error4001", "loaded30", "start", "videoError5002"),
                events.calls);
        // assertSame on the literal shows that the delegate returns the container's own title
        // object.
        assertSame("title", delegate.getTitle());
    }

    @Test
    public void videoEventsWaitForLoadAndMissingParametersAreDropped() {
        Container container = new Container();
        AdDelegate delegate = new AdDelegate(container);
        Events events = new Events();
        delegate.setAdListener(events);

        // Before load, 206 is dropped. 107 is dropped too, because it carries no error code, even
        // though ad events do not wait for load.
        container.handler.onEvent(new AdMessage(206));
        container.handler.onEvent(new AdMessage(107));
        delegate.load(null, null, events);
        // After load, 201 without a duration is still dropped, while 206, which needs no
        // parameter, reaches onVideoCompleted.
        container.handler.onEvent(new AdMessage(201));
        container.handler.onEvent(new AdMessage(206));

        assertEquals(java.util.Collections.singletonList("completed"), events.calls);
    }
}
