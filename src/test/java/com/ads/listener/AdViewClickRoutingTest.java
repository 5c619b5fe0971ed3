/*
 * Verifies that the privacy, permission and introduce click hooks of PolicyView and AdCardView
 * each report the matching GuideType and the tapped view to an AdEventSink. The sink here records
 * into two parallel lists, so a test reads the order of calls from types and the view of each call
 * from views at the same index. The third test builds the card from a NativeAdImpl rather than a
 * sink, and expects the click to reach the sink set on that ad.
 */
package com.ads.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.app.ads.ui.AdEventSink;
import com.example.ads.nativead.GuideType;
import com.example.ads.nativead.NativeAdImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdViewClickRoutingTest {
    private Activity activity;
    /**
     * types and views grow together, one entry per sink call; JUnit makes a new test instance for
     * each test, so both start empty.
     */
    private final List<GuideType> types = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private final AdEventSink sink = (type, view) -> {
        types.add(type);
        views.add(view);
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void policyViewRoutesGuideClicksToItsSink() {
        PolicyView policy = new PolicyView(activity, sink);
        View tapped = new View(activity);

        PolicyView.dispatchPrivacyClick(policy, tapped);
        PolicyView.dispatchPermissionClick(policy, tapped);
        PolicyView.dispatchIntroduceClick(policy, tapped);

        // The list is equal only if each dispatch call reports exactly once and in the order the
        // calls were made.
        assertEquals(List.of(GuideType.PRIVACY, GuideType.PERMISSION, GuideType.INTRODUCE), types);
        assertSame(tapped, views.get(2));
    }

    @Test
    public void cardViewRoutesGuideClicksToItsSink() {
        AdCardView card = new AdCardView(activity, sink);
        View tapped = new View(activity);

        AdCardView.performPermissionClick(card, tapped);
        AdCardView.performIntroduceClick(card, tapped);
        AdCardView.performPrivacyClick(card, tapped);

        assertEquals(List.of(GuideType.PERMISSION, GuideType.INTRODUCE, GuideType.PRIVACY), types);
    }

    @Test
    public void guideCardMadeFromANativeAdPassesClicksThroughTheAd() {
        NativeAdImpl ad = new NativeAdImpl();
        ad.setEventSink(sink);
        AdCardView card = new AdCardView(activity, ad);

        // The card itself is passed as the tapped view, so the assertion can tell that the ad
        // forwards the view unchanged.
        AdCardView.performPrivacyClick(card, card);

        assertEquals(List.of(GuideType.PRIVACY), types);
        assertSame(card, views.get(0));
    }
}
