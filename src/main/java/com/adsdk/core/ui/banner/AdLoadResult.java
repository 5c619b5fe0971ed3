package com.adsdk.core.ui.banner;

/**
 * Result of an ad load handed to an ad view (AdViewActions.ooOOOO0).
 */
public class AdLoadResult {
}
