package com.adsdk.core.ads;

import android.view.View;

import com.example.ads.nativead.GuideType;

/**
 * Receives the clicks of a self-rendered ad view: the view and which guide link (privacy,
 * permission, introduction) was tapped.
 */
public interface AdEventSink {
    void onViewClick(GuideType type, View view);
}
