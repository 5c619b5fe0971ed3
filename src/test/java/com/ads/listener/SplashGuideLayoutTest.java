package com.ads.listener;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import res.LayoutIds;
import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SplashGuideLayoutTest {

    @Test
    public void guideLayoutHoldsTheViewsTheGuideCastsTo() {
        Context context = RuntimeEnvironment.getApplication();

        View root = LayoutInflater.from(context).inflate(LayoutIds.splashGuide, null);

        assertTrue(root.findViewById(ViewIds.firstContainer) instanceof LinearLayout);
        assertTrue(root.findViewById(ViewIds.secondContainer) instanceof LinearLayout);
        assertTrue(root.findViewById(ViewIds.skipButton) instanceof ImageView);
    }
}
