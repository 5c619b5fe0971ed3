package com.ads.listener;

/**
 * An ad panel whose clicks AdPanelClickListener handles.
 */
public class AdPanelView {
}
